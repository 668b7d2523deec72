/*
 * Shows a live-following tip bubble under an anchor view and reports it for tracking. showAt needs
 * anchorView set beforehand; it builds a bubble with a vertical offset tuned to the anchor and
 * wires show, exposure and click tracking, and registered cards hear about exposure and clicks.
 * With the tip flag on, the popup is handed to LiveTracker2; otherwise it is tracked and shown at
 * once.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

/**
 * FollowingTipPopup - 关注页直播提示气泡
 *
 * 在锚点视图下方显示气泡，交给 LiveTracker2 上报或直接显示；
 * 关闭时同时隐藏内容中的两个图标。
 */
class FollowingTipPopup(c: HostActivity) : PopupItem {

    @JvmField
    val context: Context = c

    /**
     * Inflated once at construction and reused by every bubble built here.
     */
    @JvmField
    val contentView: View = ViewUtils.inflate(
            R.layout.dnd,
            ViewUtils.getContentParent(c),
            null
    )

    @JvmField
    var popup: Popup2? = null

    @JvmField
    var anchorView: View? = null

    @JvmField
    val cards: ArrayList<PopupLifecycleListener> = ArrayList<PopupLifecycleListener>()

    override fun showAt(offsetX: Int, offsetY: Int) {
        val anchor = this.anchorView
        // Without an anchor no new popup is built, and the code below works with whatever popup
        // was kept from before.
        if (anchor != null) {
            // For a text anchor the offset aims 8dp below the text glyphs, where gap is the spare
            // height above and below the text in dp. A 40dp tall view with 16dp text gives gap 12,
            // so the bubble moves up by 4dp converted to px; a gap of 5 moves it down by 3dp.
            val offset = intArrayOf(0, 0)
            if (anchor is TextView) {
                val textSizeDp = ContextExtensionsKt.toDp(anchor.getTextSize(), this.context)
                val gap = (ContextExtensionsKt.toDp(anchor.getMeasuredHeight().toFloat(), this.context) - textSizeDp) / 2
                offset[1] += if (gap < 8.0f) {
                    ContextExtensionsKt.toPx(8 - gap, this.context)
                } else {
                    -ContextExtensionsKt.toPx(gap - 8, this.context)
                }
            } else {
                // Non-text anchors just get a fixed 8dp drop.
                offset[1] += ContextExtensionsKt.toPx(8.0f, this.context)
            }

            val builder = PopupBuilder2(this.context)
            builder.params.anchor = anchor
            builder.setOffset(offset[0] + offsetX, offset[1] + offsetY)
            builder.params.position = PopupPosition4.BOTTOM
            builder.params.contentView = this.contentView
            builder.setBackgroundAttr(R.attr.du)
            builder.params.dismissDelay = 5600L
            builder.params.dismissOnTouch = false
            PopupTrackingUtils.setShowTracking(builder, "live_following", true) { _ ->
                this.popup?.dismiss()
            }
            val tabType = TabType15.FOLLOWING
            PopupTrackingUtils.setExposureTracking(builder, "live_following", tabType) { _ ->
                this.cards.forEach { card -> card.onExpose() }
            }
            PopupTrackingUtils.setClickTracking(builder, "live_following", tabType) { _ ->
                this.cards.forEach { card -> card.onClick() }
            }
            this.popup = builder.build()
        }

        // With the flag on, LiveTracker2 receives the popup with a 5000 ms duration and is left to
        // show it; this method does not call show itself.
        if (TipPopupFlags.isEnabled()) {
            LiveTracker2.track(
                    TrackedRequestParams(
                            key = "live_following",
                            tabType = TabType15.FOLLOWING,
                            shouldShow = true,
                            durationMs = 5000L,
                            operationType = OperationType4.SWITCH_TAB,
                            popup = this.popup,
                    ),
                    null,
            )
        } else {
            LiveTracker2.trackPopup(this.popup, "live_following")
            val popup = this.popup
            if (popup != null) {
                popup.show()
            }
        }
    }

    /**
     * Besides closing the popup, this hides both icons in the reused content view by setting
     * visibility 8, View.GONE.
     */
    override fun dismiss() {
        this.popup?.dismiss()
        val startIcon = this.contentView.findViewById<TuxIconView>(R.id.y_i)
        if (startIcon != null) {
            ViewUtils.setVisibility(startIcon, 8)
        }

        val endIcon = this.contentView.findViewById<TuxIconView>(R.id.y_j)
        if (endIcon != null) {
            ViewUtils.setVisibility(endIcon, 8)
        }
    }

    override fun isShowing(): Boolean {
        val popup = this.popup
        if (popup != null) {
            return popup.isShowing()
        }
        return false
    }
}
