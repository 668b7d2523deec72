/*
 * Shows a backpack-gifts guide bubble with campaign text on a viewer wishes settings page, then
 * stores an incremented show count. The page's params decide whether the bubble appears, while the
 * text shown and the count come from the constructor. run wraps the work in trace begin and end
 * markers and rethrows only exceptions the filter does not mark as ignorable.
 */
package app.ui

import androidx.core.view.GravityCompat
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPageV2
import com.ss.android.ugc.tiktok.lite.R

class CampaignBubbleTask(
    val page: ViewerWishesSettingsPageV2,
    val campaignText: String,
    val campaignCount: Int
) : Runnable {

    fun showCampaignBubble() {
        // This local shadows the constructor's campaignText and is used only for the gate below;
        // the bubble still displays this.campaignText.
        val campaignText = page.pageParams.campaignText
        val backpackBubbleText = page.pageParams.campaignMode.trim()
        // The mode is trimmed before the comparison, so " overwrite " also suppresses the bubble.
        if (campaignText.isNotEmpty() && backpackBubbleText != "overwrite") {
            // The current guide type is set to the same type that show receives below.
            GuideManager.setCurrentType(GuideType4.BACKPACK_GIFTS)
            val guideManager = GuideManager.instance
            val bubble: LiveItemViewHolder = LiveItemViewHolder(page.hostContext)
            bubble.showDuration = 5000L
            bubble.cancelable = true
            bubble.text = this.campaignText
            bubble.autoShow = true
            bubble.textColor = ThemeAttributeResolver.resolveThemeColor(R.attr.c8o, bubble.context)
            bubble.setIconAttr(R.attr.c3z)
            bubble.gravity = GravityCompat.START
            bubble.focusable = false
            guideManager.show(
                GuideConfig2(bubble),
                GuideType4.BACKPACK_GIFTS,
                page.dataChannel
            )
            // Writes the constructor count plus one, so a task built with 2 stores 3 whatever
            // value is stored now.
            SettingsHolder9.campaignBubbleShowCount.setValue(campaignCount + 1)
        }
    }

    override fun run() {
        TraceLogger.begin("ViewerWishesSettingsPageV2@8107.initCampaignBubbleView$1")
        try {
            showCampaignBubble()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("ViewerWishesSettingsPageV2@8107.initCampaignBubbleView$1")
    }
}
