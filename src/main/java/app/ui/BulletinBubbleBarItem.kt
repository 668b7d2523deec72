/*
 * Shows a bulletin bubble as a tooltip under the bar's anchor view, as one step of a guarded
 * chain. isAvailable decides whether the step applies. runAfterCheck builds the tooltip, passes
 * onShown to its show callback and next to its dismiss callback.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.view.BaseBulletinBarAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS555S0100000_28
import kotlin.jvm.internal.AwS590S0100000_28

class BulletinBubbleBarItem(val shouldShow: () -> Boolean, val barAssem: BaseBulletinBarAssem, val onShown: () -> Unit) : QuickPublishGuard {

    /**
     * All three conditions must hold, and the bubble content itself is read later in
     * runAfterCheck.
     */
    override fun isAvailable(): Boolean {
        return shouldShow() && !BulletinPermissionUtil.isPermissionDenied() && barAssem.bubbleStruct != null
    }

    override fun runAfterCheck(next: () -> Unit) {
        val anchor = barAssem.anchorView
        // With no anchor the tooltip cannot be placed, so control passes straight to next.
        if (anchor == null) {
            next()
            return
        }
        // Falls back to the default text when the bubble has no usable content
        val text = barAssem.bubbleStruct?.getContent()?.takeIf { it.isNotBlank() }?.toString()
            ?: anchor.context.getString(R.string.dsv)
        val builder = TooltipBuilder2(anchor.context).apply {
            this.text = text
            config.anchorView = anchor
            config.position = PopupPosition4.BOTTOM
            config.showArrow = true
            config.offsetX = DimensionUtils2.toPx(DpConverter2.dp(5))
            config.offsetY = -DimensionUtils2.toPx(DpConverter2.dp(8))
            onShow(AwS555S0100000_28(onShown, 1350))
            onDismiss(AwS590S0100000_28(next, 440))
            config.duration = 5000L
        }
        builder.build().show()
    }
}
