/*
 * Runs MainActivity's Compose screen under Robolectric and checks the shown text after filling the
 * three number fields and pressing the calculate button. The tests cover one worked dilution, each
 * validation message, input filtering of the volume field, the donate link's view intent, and that
 * resource ids resolve to the expected entry names. The rule gives each test its own activity, so
 * state does not carry over between tests.
 */
package com.example.razblaivanje_alkoholnog_destilata

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Kept in one field because both calculate and the input-filter test find the volume field by
     * this label.
     */
    private val volume = "Volumen destilata (L)"

    /**
     * Replacement overwrites earlier text, so calling this several times in one test starts each
     * case from clean fields. The button is scrolled to before the click.
     */
    private fun calculate(v1: String, p1: String, p2: String) {
        rule.onNodeWithText(volume).performTextReplacement(v1)
        rule.onNodeWithText("Jakost destilata (% vol.)").performTextReplacement(p1)
        rule.onNodeWithText("Željena jakost (% vol.)").performTextReplacement(p2)
        rule.onNodeWithText("Izračunaj").performScrollTo().performClick()
    }

    private fun assertShown(text: String) {
        rule.onNodeWithText(text).performScrollTo().assertIsDisplayed()
    }

    @Test
    fun calculatesTheWaterToAdd() {
        assertShown("Unesite podatke i pritisnite Izračunaj.")
        calculate("10", "50", "40")
        // 10 × (50 − 40) / 40 = 2.5, shown with two decimals.
        assertShown("Potrebno je dodati 2.50 L vode.")
    }

    @Test
    fun showsEachValidationMessage() {
        // Each case breaks one rule: an empty field, a lone dot that is not a number, a zero
        // strength, and equal strengths.
        calculate("", "50", "40")
        assertShown("Popunite sva polja.")
        calculate(".", "50", "40")
        assertShown("Unesite ispravne brojeve.")
        calculate("10", "50", "0")
        assertShown("Sve vrijednosti moraju biti veće od nule.")
        calculate("10", "40", "40")
        assertShown("Željena jakost mora biti manja od jakosti destilata.")
    }

    @Test
    fun fieldsTakeOnlyDigitsAndSeparators() {
        val field = rule.onNodeWithText(volume)
        field.performTextInput("1,5")
        field.performTextInput("a")
        // The comma is kept and the letter is dropped, so the field still reads "1,5".
        field.assert(SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString("1,5")))
    }

    @Test
    fun donateLinkOpensTheUrl() {
        rule.onNodeWithText("Častite autora rakijom").performScrollTo().performClick()
        // The shadow records the intent instead of opening a browser.
        val intent = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://www.paypal.com/paypalme/exampleuser"), intent.data)
    }

    @Test
    fun usedIdsNameTheirResources() {
        val resources = rule.activity.resources
        listOf(
            "app_description", "app_name", "input_volume", "input_initial_abv", "input_desired_abv",
            "result_initial", "error_fill_all", "error_must_be_number", "error_must_be_positive",
            "error_desired_less_than_initial", "result_needed_water", "razrjedivanje_tekst", "donate_rakija",
        ).forEach { assertEquals(it, resources.getResourceEntryName(R.string::class.java.getField(it).getInt(null))) }
        assertEquals("sprintura", resources.getResourceEntryName(R.font.sprintura))
    }
}
