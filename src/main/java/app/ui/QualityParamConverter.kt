/*
 * Replaces animation values with fixed texts: FEB gives the pre-release text, 11 gives the
 * official text, and any other value passes through. The incoming text is ignored.
 */
package app.ui

internal class QualityParamConverter(
        context: AnimationView,
        private val preReleaseText: String,
        private val officialText: String
) : CampaignTextProcessor(context) {

    override fun processText(text: String?, animationValue: String?): String? {
        return when (animationValue) {
            "FEB" -> preReleaseText
            "11" -> officialText
            else -> animationValue
        }
    }
}
