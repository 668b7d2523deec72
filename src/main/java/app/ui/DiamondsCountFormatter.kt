/*
 * Formats the "Diamonds count" key as "× N" from the message's diamonds, giving "× 0" when the
 * message is null; other keys keep their default text.
 */
package app.ui

import alrelin.api.anchor_data.FinishEncourageDecoupling
import java.util.Locale

class DiamondsCountFormatter(view: AnimationView, private val gameMessage: FinishEncourageDecoupling?) :
    CampaignTextProcessor(view) {
    override fun formatText(key: String, defaultText: String): String {
        return when (key) {
            "Diamonds count" -> String.format(
                Locale.US,
                "× %d",
                gameMessage?.diamonds ?: 0
            )

            else -> defaultText
        }
    }
}
