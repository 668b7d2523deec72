/*
 * Base class for a presenter that fades one atmosphere tag in and out. It holds the bound tag, a
 * width budget and a margin strategy, while subclasses supply priority, visibility, animators and
 * prepareAnimations. show() and hide() each cancel the other's animator before checking isVisible,
 * and hide() reports nothing back to its caller.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag

abstract class AtmosphereTagPresenter(
    @LayoutRes val layoutRes: Int,
    parent: ViewGroup
) : FadeableView<ViewGroup, AtmosphereTag>(parent) {
    var tag: AtmosphereTag? = null
    var availableWidth: Float = 0.0f
    /**
     * Defaults to a MarginProvider; callers may swap in another MarginTopProvider.
     */
    var tagStrategy: MarginTopProvider = MarginProvider()
    var showAnimator: Animator? = null
    var hideAnimator: Animator? = null

    abstract fun getPriority(): Int

    abstract var isVisible: Boolean

    val isHiding: Boolean
        get() = hideAnimator?.isRunning == true

    abstract fun prepareAnimations(startDelay: Long, animators: List<Animator>): TagAnimationResult

    abstract fun createShowAnimator(): Animator

    abstract fun createHideAnimator(): Animator

    /**
     * 设置标签的隐藏
     * @param cleanUp 表示是否需要播放隐藏动画
     */
    fun hide(cleanUp: Boolean) {
        showAnimator?.cancel()
        showAnimator = null
        // Hiding a hidden tag only logs, though any pending show animator has already been
        // cancelled.
        if (!isVisible) {
            AtmosphereLogger.logWarn("setAtmosphereHide but is hidden")
            return
        }
        if (cleanUp) {
            hideAnimator = createHideAnimator().apply {
                addListener(object : AnimatorListenerAdapter() {
                    // Also called after a cancel, so a show() that cancels this fade-out still
                    // finds isVisible false and can proceed.
                    override fun onAnimationEnd(animation: Animator) {
                        isVisible = false
                    }
                })
                start()
            }
        } else {
            isVisible = false
        }
    }

    fun show(startDelay: Long) {
        hideAnimator?.cancel()
        hideAnimator = null
        if (isVisible) {
            AtmosphereLogger.logWarn("setAtmosphereShow but is showing")
            return
        }
        isVisible = true
        showAnimator = createShowAnimator().apply {
            if (startDelay > 0) {
                setStartDelay(startDelay)
            }
            start()
        }
    }

    fun hasChildView(@IdRes id: Int): Boolean {
        val childView = view.findViewById<View>(id)
        return childView != null && childView !is ViewStub
    }

    fun inflateChildView(@IdRes id: Int): View? {
        val childView = view.findViewById<View?>(id)
        if (childView is ViewStub) {
            return childView.inflate()
        }
        return childView
    }

    companion object {
        /**
         * Tags match on tagType and count; two null tags match.
         */
        fun isSameTag(curTag: AtmosphereTag?, nextTag: AtmosphereTag?): Boolean =
            curTag?.tagType == nextTag?.tagType && curTag?.count == nextTag?.count
    }
}
