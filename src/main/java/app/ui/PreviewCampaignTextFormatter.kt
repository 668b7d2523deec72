/*
 * Replaces the placeholder text "9" with the widget's current campaign value and passes every
 * other text through unchanged.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewCampaignWidget

class PreviewCampaignTextFormatter(
        private val widget: PreviewCampaignWidget,
        animationView: AnimationView
) : CampaignTextProcessor(animationView) {
    override fun process(text: String) = when (text) {
        "9" -> widget.campaignValue.toString()
        else -> text
    }
}
