/*
 * Base class for a presenter that fades one atmosphere item in and out. Subclasses supply the
 * layout, priority, visibility flag, animators and the bindData hook, and show() and hide()
 * sequence them. Each of those two calls first cancels the other's animator and only then checks
 * isVisible, so the latest call wins. The live animators are kept so that isHiding can report a
 * fade-out in progress.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

abstract class AtmosphereItemPresenter(
    parent: ViewGroup,
    @LayoutRes val layoutRes: Int
) : FadeableTaggedView<ViewGroup, MediaInfo3>(parent, "atmosphere_item") {
    var item: MediaInfo3? = null
    var availableWidth: Float = 0.0f
    /**
     * Kept so that show() and hide() can cancel each other; hideAnimator also backs isHiding.
     */
    var showAnimator: Animator? = null
    var hideAnimator: Animator? = null

    init {
        AtmosphereItemStrategy()
    }

    abstract val priority: Int

    abstract var isVisible: Boolean

    /**
     * An uninflated ViewStub counts as absent, so this is true only for a real child.
     */
    fun hasChildView(@IdRes id: Int): Boolean {
        val childView = view.findViewById<View>(id)
        return childView != null && childView !is ViewStub
    }

    /**
     * Inflates a ViewStub on demand; any other view is returned as is, and the result is null when
     * no view has the id.
     */
    fun inflateChildView(@IdRes id: Int): View? {
        val childView = view.findViewById<View?>(id)
        if (childView is ViewStub) {
            return childView.inflate()
        }
        return childView
    }

    abstract fun createShowAnimator(): Animator

    abstract fun createHideAnimator(): Animator

    abstract fun bindData(startDelay: Long, animators: List<Animator>): AnimationResult

    val isHiding: Boolean
        get() = hideAnimator?.isRunning == true

    /**
     * 设置 item 的消失
     * @param dispatch 表示是否需要播放隐藏动画
     */
    fun hide(
        dispatch: Boolean,
        onResult: (() -> Unit)?,
    ) {
        showAnimator?.cancel()
        showAnimator = null
        // When the item is already hidden, this returns without calling onResult, so a caller
        // waiting on it gets no callback.
        if (!isVisible) {
            AtmosphereLogger.logWarn("setAtmosphereHide but is hidden")
            return
        }
        if (dispatch) {
            hideAnimator = createHideAnimator().apply {
                addListener(object : AnimatorListenerAdapter() {
                    private var cancelled = false

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    // Android also calls this when show() cancels the hide. In that case isVisible
                    // becomes false so the item can be shown again, but onResult is not invoked.
                    override fun onAnimationEnd(animation: Animator) {
                        isVisible = false
                        if (!cancelled) {
                            onResult?.invoke()
                        }
                    }
                })
                start()
            }
        } else {
            // Without animation, the state flips and onResult runs at once.
            isVisible = false
            onResult?.invoke()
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
            // Only a positive delay is set; zero or less keeps the animator's own delay.
            if (startDelay > 0) {
                setStartDelay(startDelay)
            }
            start()
        }
    }

    companion object {
        const val DEFAULT_DELAY = 0

        /**
         * Two nulls match, and so do null and an item whose type and duration are both null.
         */
        fun isSameItem(cur: MediaInfo3?, another: MediaInfo3?): Boolean {
            return cur?.type == another?.type && cur?.duration == another?.duration
        }
    }
}
