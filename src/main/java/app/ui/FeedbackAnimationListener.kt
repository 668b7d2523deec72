/*
 * One listener class serves several owner types and picks its behaviour by tag. In each callback
 * it casts owner to the type that tag expects, and unknown tags fall back to the base
 * implementation. onPrepare, onFrameEnd and onStart each switch on tag. For example, tag 5 shows
 * the animated view and hides the static icon on prepare, then reverses both on start. Tags 0, 3
 * and 6 also release WebP resources on start through cleanGeckoWebPResources.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.broadcast.feedback.FeedbackAnimWidget
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

// tag selects which kind of owner this listener serves
class FeedbackAnimationListener(
    owner: Any,
    private val tag: Int,
) : AnimationListenerBase() {
    /**
     * The cast is chosen by tag, so an owner of the wrong type for its tag throws
     * ClassCastException when a callback runs.
     */
    private val owner: Any = owner

    override fun onPrepare() {
        when (tag) {
            // The 0 here and the 8 in onStart are the values of View.VISIBLE and View.GONE.
            4 -> SystemApiProxy.setVisibility((owner as AnimationOverlayHost).overlayView, 0)
            5 -> {
                val iconView = (owner as AnimatedIconHost).staticIconView
                if (iconView != null) {
                    ViewUtils.setVisible(iconView, false)
                }
                val animatedView = (owner as AnimatedIconHost).animatedView
                if (animatedView != null) {
                    ViewUtils.setVisible(animatedView, true)
                }
            }
            6 -> {
                // Sets the shared flag before cancelling the host's animator.
                AnchorEntranceCache.visibleFlag.set(true)
                val animator = (owner as EntranceAnimationHost).animator
                if (animator != null) {
                    SystemApiProxy.cancelAnimator(animator)
                }
            }
            else -> super.onPrepare()
        }
    }

    override fun onFrameEnd(
        drawable: Animatable?,
        frameNumber: Int,
        frameCount: Int,
    ) {
        when (tag) {
            // Tags 1 and 2 act only when frameNumber equals frameCount; with 30 frames, only frame
            // 30 triggers them.
            1 -> if (frameNumber == frameCount) {
                VisibilityHelper.setVisibility(0, (owner as UserLevelView).svgaView)
            }
            2 -> if (frameNumber == frameCount) {
                (owner as Function0<*>).invoke()
            }
            else -> super.onFrameEnd(drawable, frameNumber, frameCount)
        }
    }

    override fun onStart() {
        when (tag) {
            0 -> {
                // R.id.hzc is looked up twice: once as a View to disable clicks, and again as a
                // ConstraintLayout for the group visibility call.
                val background = (owner as View).findViewById<View>(R.id.hzc)
                if (background != null) {
                    background.isClickable = false
                }
                SystemApiProxy.setGroupVisibility(8, (owner as View).findViewById<ConstraintLayout>(R.id.hzc))
                // The empty lambda passes no extra release step of its own.
                LiveBroadcastPictureMemOpt.cleanGeckoWebPResources { }
            }
            1 -> VisibilityHelper.setVisibility(0, (owner as UserLevelView).svgaView)
            // For tag 2, the owner function runs both here and at the last frame in onFrameEnd.
            2 -> (owner as Function0<*>).invoke()
            3 -> {
                // The widget is hidden before its WebP resources are released inside the callback.
                val widget = owner as FeedbackAnimWidget
                widget.hide()
                LiveBroadcastPictureMemOpt.cleanGeckoWebPResources { widget.releaseWebPResources() }
            }
            4 -> SystemApiProxy.setVisibility((owner as AnimationOverlayHost).overlayView, 8)
            5 -> {
                val iconView = (owner as AnimatedIconHost).staticIconView
                if (iconView != null) {
                    ViewUtils.setVisible(iconView, true)
                }
                val animatedView = (owner as AnimatedIconHost).animatedView
                if (animatedView != null) {
                    ViewUtils.setVisible(animatedView, false)
                }
            }
            6 -> {
                val host = owner as EntranceAnimationHost
                // onStart cancels endAnimator, while onPrepare cancels animator.
                val animator = host.endAnimator
                if (animator != null) {
                    SystemApiProxy.cancelAnimator(animator)
                }
                LiveBroadcastPictureMemOpt.cleanGeckoWebPResources { host.releaseWebPResources() }
            }
            else -> super.onStart()
        }
    }
}
