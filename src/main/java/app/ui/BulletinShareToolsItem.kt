/*
 * Shows a share tools tooltip under the bar's see more view, then continues the chain through next
 * on dismissal. isAvailable needs the stored has_show_share_tools flag to be unset and the share
 * out switch to be on. runAfterCheck builds the tooltip and either shows it at once or, if the
 * bar's isReady flag is already set, posts a runnable holding it to the anchor after 5000 ms.
 */
package app.ui

import app.callbacks.PopupClickListener
import app.callbacks.PopupDismissRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageBarAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28

class BulletinShareToolsItem(val barAssem: BulletinPageBarAssem) : QuickPublishGuard {

    override fun isAvailable(): Boolean {
        val marked = BulletinGuideHelper.getGuideRepo().getBoolean("has_show_share_tools", false)
        return !marked && BulletinBoardShareOut.isEnabled()
    }

    override fun runAfterCheck(next: () -> Unit) {
        val bar = barAssem.navBar
        if (bar == null) {
            next()
            return
        }
        // A missing bar or a missing tagged view skips the tooltip and calls next directly.
        val anchor = bar.findViewByTag("bulletin_see_more_bar")
        if (anchor == null) {
            next()
            return
        }
        val text = anchor.context.getString(R.string.eei)
        val builder = TooltipBuilder2(anchor.context).apply {
            this.text = text
            config.anchorView = anchor
            config.position = PopupPosition4.BOTTOM
            config.showArrow = true
            config.offsetX = DimensionUtils2.toPx(DpConverter2.dp(5))
            config.offsetY = -DimensionUtils2.toPx(DpConverter2.dp(8))
            onShow(AwS555S0100000_28(barAssem, 1427))
            dismissOnTouch(true, PopupClickListener(barAssem, 55))
            onDismiss(AwS387S0200000_28(barAssem, next, 85))
            config.duration = 5000L
        }
        val popup = builder.build()
        if (barAssem.isReady) {
            // A guide was already shown on this bar, so this one is posted with a delay
            HandlerHook.viewPostDelay(anchor, PopupDismissRunnable(popup, 66), 5000L)
        } else {
            // Marks the bar so that a later guide on the same bar takes the delayed path.
            barAssem.isReady = true
            popup.show()
        }
    }
}
