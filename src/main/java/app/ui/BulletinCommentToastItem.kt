package app.ui

import app.callbacks.PopupClickListener
import app.callbacks.PopupDismissRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageBarAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS208S0000000_28
import kotlin.jvm.internal.AwS387S0200000_28

class BulletinCommentToastItem(val barAssem: BulletinPageBarAssem) : QuickPublishGuard {

    override fun isAvailable(): Boolean {
        return !BulletinGuideHelper.getGuideRepo().getBoolean("has_show_comment_toast", false)
    }

    override fun runAfterCheck(next: () -> Unit) {
        val bar = barAssem.navBar
        if (bar == null) {
            next()
            return
        }
        val anchor = bar.findViewByTag("bulletin_see_more_bar")
        if (anchor == null) {
            next()
            return
        }
        val text = anchor.context.getString(R.string.e_y)
        val builder = TooltipBuilder2(anchor.context).apply {
            this.text = text
            config.anchorView = anchor
            config.position = PopupPosition4.BOTTOM
            config.showArrow = true
            config.offsetX = DimensionUtils2.toPx(DpConverter2.dp(5))
            config.offsetY = -DimensionUtils2.toPx(DpConverter2.dp(8))
            onShow(AFwS208S0000000_28.`get$arr$`(327))
            dismissOnTouch(true, PopupClickListener(barAssem, 54))
            onDismiss(AwS387S0200000_28(barAssem, next, 84))
            config.duration = 5000L
        }
        val popup = builder.build()
        if (barAssem.isReady) {
            // A guide was already shown on this bar, so this one is posted with a delay
            HandlerHook.viewPostDelay(anchor, PopupDismissRunnable(popup, 65), 5000L)
        } else {
            barAssem.isReady = true
            popup.show()
        }
    }
}
