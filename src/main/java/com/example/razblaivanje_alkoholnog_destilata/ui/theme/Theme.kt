package com.example.razblaivanje_alkoholnog_destilata.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Tema aplikacije: Material 3 sa zadanim bojama i tipografijom.
 */
@Composable
fun Razblaživanje_Alkoholnog_DestilataTheme(content: @Composable () -> Unit) {
    // Only content is passed, so Material 3 defaults apply.
    MaterialTheme(content = content)
}
