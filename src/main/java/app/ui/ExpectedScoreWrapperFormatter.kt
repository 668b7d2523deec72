/*
 * Formats the "nub" key like ExpectedScoreFormatter, but reads the score from the reward view's
 * mDecoupling on each call; null gives "0.00 USD".
 */
package app.ui

import java.util.Locale

class ExpectedScoreWrapperFormatter(view: AnimationView, private val mDecouplingRewardView: DecouplingRewardView) :
    CampaignTextProcessor(view) {
    override fun formatText(key: String, defaultText: String): String {
        return when (key) {
            "nub" -> String.format(
                Locale.US,
                "%.2f USD",
                mDecouplingRewardView.mDecoupling?.expectedScores ?: 0.0
            )

            else -> defaultText
        }
    }
}
