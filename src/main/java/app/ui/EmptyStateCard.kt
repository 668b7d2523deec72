/*
 * Shows and hides a card's root view with alpha fades and skips the first onShow. Both fade
 * durations drop to 0 when the adaptive setting disables center animations, and hideAnimated
 * reports completion through its callback.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import com.ss.android.ugc.tiktok.lite.R

class EmptyStateCard(view: View) : CardContext3(CardType11.DEFAULT, 0, 0) {
    init {
        view.findViewById<View>(R.id.ojp)
    }
    @JvmField val rootView: View? = view.findViewById(R.id.jdd)
    @JvmField val iconView: LiveIconView? = view.findViewById(R.id.jde)
    @JvmField val imageView: ImageView? = view.findViewById(R.id.vdz)

    /**
     * Each styled builder is created empty on first access and kept for the card's lifetime.
     */
    @JvmField val lazyTitleStyle = LazyKt2.create {
        SpannableStringBuilder()
    }

    @JvmField val lazySubtitleStyle = LazyKt2.create {
        SpannableStringBuilder()
    }

    override fun getRootView(): View? = rootView

    override fun getPosition(): Int = 0

    @JvmField val lazyIconStyle = LazyKt2.create {
        SpannableStringBuilder()
    }

    override fun getIconView(): View? {
        return iconView
    }

    override fun onShow() {
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 150L
        // skipFirst starts true, so the first call only clears it and returns, leaving the root
        // untouched; later calls fade in.
        if (skipFirst) {
            skipFirst = false
            return
        }

        // Runs before the fade from alpha 0 to 1, which takes 150 ms, or 0 ms when animations are
        // disabled.
        rootView?.let { applyVisibility(0, it) }

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { rootView?.alpha = it.animatedValue as Float }
            this.duration = duration
        }.start()

    }

    override fun release() {
        disposeSafely(null)
    }

    override fun hideAnimated(onEnd: () -> Unit) {
        val duration = if (LiveHostAutoAdaptiveParams.disableLiveCenterAnim()) 0L else 250L

        ObjectAnimator.ofFloat(rootView, View.ALPHA, 1f, 0f)
            .apply {
                this.duration = duration
                addListener(
                    object : AnimatorListenerAdapter() {
                        // onEnd runs from the animator's end callback, after the 250 ms fade.
                        override fun onAnimationEnd(animation: Animator) {
                            onEnd.invoke()
                        }
                    }
                )
            }.startSafely()
    }

    @JvmField var skipFirst = true

    @JvmField var animationCount = 1
}
