/*
 * Controls a toolbar entrance widget built from four views found in the given toolbar: a tip, an
 * animation view, an icon and a badge. refresh sets the tip text for the anchor mode, shows only
 * the tip and binds the animation view to a one-shot play config. When an animation ends or an
 * interaction exits, reset clears pending main-thread callbacks, sets state back to NONE and hides
 * the badge. stopAnimations unregisters this observer for the current room and, when a setting
 * allows it, stops animated drawables.
 */
package app.ui

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarReuseOptimizeSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ss.android.ugc.tiktok.lite.R

class GameEntranceWidget(
    val channel: DataChannel?,
    val mode: AnchorMode,
    val toolbar: ToolbarView?,
) : InteractionObserver() {
    /**
     * Each lookup runs once, on first access, and its result is cached even when it is null, for
     * example when the toolbar is null.
     */
    val tipView: View? by lazy { toolbar?.findViewById<View>(R.id.xhk) }
    val animView: AvatarView? by lazy { toolbar?.findViewById<AvatarView>(R.id.maj) }
    val iconView: ImageView? by lazy { toolbar?.findViewById<ImageView>(R.id.maq) }
    val badgeView: View? by lazy { toolbar?.findViewById<View>(R.id.mar) }
    var state = AnimationState.NONE
    val handler = BPEAHandler(Looper.getMainLooper())
    /**
     * onAnimationEnd calls reset, so a finished playback clears callbacks and hides the badge.
     */
    val config: AnimationPlayConfig = AnimationPlayConfig().apply {
        looping = false
        keepAlive = true
        onAnimationEnd = { reset() }
    }

    init {
        // A second config and callback are built here but never kept.
        AnimationPlayConfig()
        val callback = { reset() }
    }

    fun refresh() {
        if (mode == AnchorMode.SINGLE) {
            // This uses the same id as tipView, read as a TextView so the mode-specific text can
            // be set.
            toolbar?.findViewById<TextView>(R.id.xhk)?.setText(LiveUiUtils.getString(R.string.pwt))
        } else {
            toolbar?.findViewById<TextView>(R.id.xhk)?.setText(LiveUiUtils.getString(R.string.o9s))
        }
        tipView?.let { ViewUtils.show(it) }
        getAnimationView()?.let { ViewUtils.hide(it) }
        iconView?.let { ViewUtils.hide(it) }
        badgeView?.let { ViewUtils.hide(it) }
        getAnimationView()?.hierarchy?.setFadeDuration(0)
        getAnimationView()?.let {
            config.targetView = it
        }
    }

    override fun onExit(interaction: InteractionEvent) {
        reset()
    }

    fun reset() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        state = AnimationState.NONE
        badgeView?.let { ViewUtils.hide(it) }
    }

    fun getAnimationView(): AvatarView? {
        return animView
    }

    fun stopAnimations() {
        handler.removeCallbacksAndMessages(null)
        // Without a channel or a room the unregister step is skipped, but the handler has already
        // been cleared.
        val room: Room? = channel?.get(RoomChannel::class.java)
        room?.let {
            InteractionManager.unregister(it.id, this)
        }
        if (LiveToolbarReuseOptimizeSetting.enableStrategy("AUDIENCE_INTERACTION_FEATURES")) {
            val mComponents = getAnimationView()?.drawable
            if (mComponents is AnimatedDrawable2) {
                mComponents.stop()
            }
            val drawable = iconView?.drawable
            if (drawable is AnimatedDrawable2) {
                val mDialog = drawable
                mDialog.stop()
            }
        }
    }
}
