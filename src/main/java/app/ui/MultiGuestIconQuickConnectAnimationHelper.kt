/*
 * Manages the quick-connect icon area inside a frame container. A timer text view, created on
 * first use, shows the remaining seconds and is inserted just after the avatar view.
 * resetToNormalIconState shows the normal icon, hides the timer and the avatar, and restores all
 * three alphas to 1. Failures while inserting the view or resetting are logged, not thrown, and
 * each method tolerates null view references.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13

class MultiGuestIconQuickConnectAnimationHelper {

    /**
     * Created on the first showTimerText call that finds a container with a context, then reused
     * on later calls.
     */
    private var timerText: TuxTextView? = null

    private var dataChannel: DataChannel? = null

    private var containerView: View? = null

    private var normalIconView: View? = null

    private var avatarView: AvatarView? = null

    private var isAnimating: Boolean = false

    private val observers = DisposableBag()

    private var pulseAnimator: ObjectAnimator? = null

    fun showTimerText(second: Long) {
        // Returns without doing anything unless containerView is a FrameLayout; the ViewGroup cast
        // that follows then always succeeds.
        val container = containerView as? FrameLayout ?: return
        val frameLayout = container as? ViewGroup ?: return
        if (timerText == null && container != null) {
            container.context?.let { context ->
                TuxTextView(context).also {
                    ViewUtils.setLayoutParams(
                        it,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER
                        )
                    )
                    it.setTextColor(ThemeUtils.getColor(R.attr.c76, it.context))
                    it.setTuxFont(73)
                    it.typeface = TypefaceFactory.createTypeface(0f, 700, 12f, 0.5f, 12f)
                    timerText = it
                }
            }
        }
        timerText?.let{view ->
            ViewVisibilityUtils.setVisibility(View.VISIBLE, view)
            // Shows, for example, "45s" when second is 45; no bound or zero check is applied.
            view.text="${second}s"
            fun tryToAddViewToParent() {
                try {
                    // Position of the avatar view among the container's children, or -1
                    val index = ChildViewSequence(frameLayout).indexOfFirst { child -> child == avatarView }
                    // Adds the view only once, and only when the avatar is a child: with the
                    // avatar at index 2, the timer goes to index 3 and draws above it.
                    if (view.getParent() == null && index >= 0) {
                        frameLayout.addView(view, index + 1)
                    }
                } catch (e: Exception) {
                    Logger.error("MultiGuestIconQuickConnectAnimationHelper", "tryToAddViewToParent", e)
                }
            }

            tryToAddViewToParent()
        }
    }


    /**
     * source is used only in the log line; any exception is caught and logged, so a reset failure
     * does not reach the caller.
     */
    fun resetToNormalIconState(source: String) {
        try {
            Logger.info("MultiGuestIconQuickConnectAnimationHelper",
                "resetToNormalIconUIState, source = $source"
            )

            normalIconView?.let {
                ViewVisibilityUtils.setVisibility(View.VISIBLE, it)
            }
            timerText?.let { ViewHider.hide(it) }
            avatarView?.let { ViewHider.hide(it) }

            // Restores full opacity on all three views, whatever fade they were left in.
            avatarView?.let { ViewUtils.setAvatarAlpha(it, 1f) }
            normalIconView?.let { ViewUtils.setViewAlpha(it, 1f) }
            timerText?.let { ViewUtils.setTextViewAlpha(it, 1f) }

        } catch (e: Exception) {
            Logger.error("MultiGuestIconQuickConnectAnimationHelper",
                "resetToNormalIconUIState", e
            )
        }
    }

    private val lazyDelegate = LazyFactory.createLazy(AwS540S0100000_13(this, 830))
}
