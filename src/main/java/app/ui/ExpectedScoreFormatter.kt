/*
 * Formats the "nub" key as the message's expected score with two decimals and " USD", e.g. 1.5
 * becomes "1.50 USD", with 0.00 for a null message.
 */
package app.ui

import alrelin.api.anchor_data.FinishEncourageDecoupling
import java.util.Locale

class ExpectedScoreFormatter(view: AnimationView, private val gameMessage: FinishEncourageDecoupling?) :
    CampaignTextProcessor(view) {
    override fun formatText(key: String, defaultText: String): String {
        return when (key) {
            "nub" -> String.format(
                Locale.US,
                "%.2f USD",
                gameMessage?.expectedScores ?: 0.0
            )

            else -> defaultText
        }
    }
}
