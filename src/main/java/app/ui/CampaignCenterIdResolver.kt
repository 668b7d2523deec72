/*
 * Passes the campaign id "9" through as the widget's placeholder value in text form, and returns
 * every other id unchanged.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewCampaignCenterWidget

class CampaignCenterIdResolver(
    val widget: PreviewCampaignCenterWidget,
    animView: AnimationView,
) : CampaignTextProcessor(animView) {
    override fun mapCampaignId(id: String): String =
        if (id == "9") widget.placeholderValue.toString() else id
}
