/*
 * Shows a guide icon in a layout element and keeps it visible only while the preview is on top and
 * the window is small. On attach it finds the icon, adds a layout-change listener to window, posts
 * GuideHostRunnable to it, wires the click listener and hooks two data-channel events through YF2.
 * On detach it calls VF2 with this, the same object passed to both YF2 calls.
 */
package app.ui

import android.content.Context
import app.ui.click2.LiveClickListener
import com.bytedance.android.live.broadcast.api.LivePreviewGuestLayoutZoomOutFinish
import com.bytedance.android.live.broadcast.api.PreviewCoverEditVisibilityChannel
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS588S0100000_26
import lambdas.GuideHostRunnable

class GuideHostExpandView (context: Context, val channel: DataChannel, upe: MultiGuestSpotView?) : LayoutBizViewElement(context, channel, upe) {
    var guideIcon: LiveIconView? = null
    /**
     * A single listener instance is built in init and added to window on each attach.
     */
    val layoutChangeListener: MultiLayoutChangeListener3
    var isHidden: Boolean = false
    var isPaused: Boolean = false

    override val dataChannel: DataChannel
        get() = channel

    override val layoutBizViewThemeMode: Int
        get() = 1

    override val layoutId: Int?
        get() = R.layout.fzy

    override val elementType: ElementType3
        get() = ElementType3.GUIDE_HOST_EXPAND

    init {
        layoutChangeListener = MultiLayoutChangeListener3(this, 7)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        guideIcon = findViewById(R.id.h1u) as LiveIconView?
        window.addOnLayoutChangeListener(layoutChangeListener)
        HandlerHook.viewPost(window, GuideHostRunnable(this, 211))
        val view = guideIcon
        if (!(view == null)) {
            ViewUtils5.setOnClickListener(LiveClickListener(this, 11), view)
        }
        dataChannel.YF2(LivePreviewGuestLayoutZoomOutFinish::class.java, this, AwS588S0100000_26(this, 816))
        dataChannel.YF2(PreviewCoverEditVisibilityChannel::class.java, this, AwS588S0100000_26(this, 817))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dataChannel.VF2(this)
    }

    /**
     * Either flag forces the icon GONE. Otherwise the icon shows only if the window's height is at
     * most 40% of screen height and its width at most 70% of screen width. On a screen 2000 px
     * tall and 1000 px wide, a window 700 tall and 600 wide shows it, while one 850 tall hides it.
     * Before attach guideIcon is null and nothing changes.
     */
    fun updateVisibility() {
        if (this.isHidden || this.isPaused) {
            val view = guideIcon
            if (view != null) {
                ViewUtils5.setVisibility(view, 8)
            }
            return
        }
        // The icon shows only while the preview is on top and the window is small enough
        var hideIcon = true
        if (ViewUtils.isPreviewOnTop) {
            if (((window.height > (DisplayUtils3.getScreenHeight() * 0.4f)))) {
                hideIcon = true
            } else if (window.width > (DisplayUtils3.getScreenWidth() * 0.7f)) {
                hideIcon = true
            } else {
                hideIcon = false
            }
        }
        val view = guideIcon
        if (view != null) {
            if (hideIcon) {
                ViewUtils5.setVisibility(view, 8)
            } else {
                ViewUtils5.setVisibility(view, 0)
            }
        }
    }
}
