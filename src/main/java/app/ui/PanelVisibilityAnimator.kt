/*
 * Shows and hides a panel container with 250 ms fade and slide animations. showPanels and
 * hidePanels choose between two styles. animateChildren fades each child except the top and bottom
 * panels and slides those panels in from 40dp. animateContainer fades the whole container. Both
 * funnel into animateTransition, which plays viewA, viewB, viewC, extraView and any supplied
 * animators together in one AnimatorSet. hidePanels records which edge panels were visible, so a
 * later animateChildren(true) brings back only those.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

class PanelVisibilityAnimator (
    val container: ViewGroup,
    private val viewA: View,
    private val viewB: View,
    private val viewC: View,
    private val extraView: View?,
    private val topPanelView: View?,
    private val bottomPanelView: View?
) {
    /**
     * from/to are alpha values and startY/endY translationY values. Each view's start value is
     * applied before start() so the first frame does not jump.
     */
    fun animateTransition(
        isVisible: Boolean,
        from: Float,
        to: Float,
        startY: Float,
        endY: Float,
        extraAnims: List<Animator>,
        topAnim: Animator?,
        bottomAnim: Animator?,
        containerAnim: ObjectAnimator?
    ) {
        val animator = AnimatorSet()
        val duration = 250L

        // viewC only fades; its translation is pinned to 0 instead of sliding.
        val viewCAnim = ObjectAnimator.ofFloat(viewC, "alpha", from, to).apply {
            setDuration(duration)
            setInterpolator(LinearInterpolator())
            ViewUtils5.setTranslationY(viewC, 0f)
            ViewUtils5.setAlpha(viewC, from)
        }

        // viewA, viewB and extraView slide with PanelInterpolator while their alpha animators run
        // linearly.
        val viewANim = ObjectAnimator.ofFloat(viewA, "translationY", startY, endY).apply {
            setDuration(duration)
            setInterpolator(PanelInterpolator())
            ViewUtils5.setTranslationY(viewA, startY)
        }

        val viewAAlphaAnim = ObjectAnimator.ofFloat(viewA, "alpha", from, to).apply {
            setDuration(duration)
            setInterpolator(LinearInterpolator())
            ViewUtils5.setAlpha(viewA, from)
        }

        // A null extraView leaves both extra animators null.
        val extraAnim = extraView?.let { view ->
            ObjectAnimator.ofFloat(view, "translationY", startY, endY).apply {
                setInterpolator(PanelInterpolator())
                setDuration(duration)
                ViewUtils5.setTranslationY(view, startY)
            }
        }

        val viewBAnim = ObjectAnimator.ofFloat(viewB, "translationY", startY, endY).apply {
            setDuration(duration)
            setInterpolator(PanelInterpolator())
            ViewUtils5.setTranslationY(viewB, startY)
        }

        val viewBAlphaAnim = ObjectAnimator.ofFloat(viewB, "alpha", from, to).apply {
            setDuration(duration)
            setInterpolator(LinearInterpolator())
            ViewUtils5.setAlpha(viewB, from)
        }

        val extraAlphaAnim = extraView?.let { view ->
            ObjectAnimator.ofFloat(view, "alpha", from, to).apply {
                setInterpolator(LinearInterpolator())
                setDuration(duration)
                ViewUtils5.setAlpha(view, from)
            }
        }

        // AnimatorSet.play(...).with(...) starts every animator at once. Example:
        // animateChildren(false) fades alpha from 1 to 0 and slides from 0 to 80.
        val builder = animator.play(viewCAnim)
            .with(viewBAnim)
            .with(viewBAlphaAnim)
            .with(viewANim)
            .with(viewAAlphaAnim)
        extraAnim?.let {
            builder.with(it)
            // extraAlphaAnim is non-null whenever extraAnim is, since both come from extraView.
            builder.with(extraAlphaAnim)
        }
        containerAnim?.let { builder.with(it) }
        extraAnims.forEach { builder.with(it) }
        topAnim?.let { builder.with(it) }
        bottomAnim?.let { builder.with(it) }
        // The visibility listener is attached before any external listener on each call.
        animator.addListener(VisibilityListener(containerAnim, isVisible))

        // The listener is read on each call, so setting it affects only later transitions.
        listener?.let { animator.addListener(it) }
        animator.start()
    }

    /**
     * Only the end callback acts. Android also calls onAnimationEnd after a cancel, so a cancelled
     * hide still applies GONE.
     */
    private inner class VisibilityListener(
        private val containerAnim: ObjectAnimator?,
        private val isVisible: Boolean
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationEnd(animator: Animator) {
            // 容器淡出结束后将其隐藏
            if (!isVisible && containerAnim != null) {
                ViewUtils5.setGroupVisibility(View.GONE, container)
            }
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    // 隐藏前记录的顶部/底部面板可见状态
    private var topWasVisible = false
    private var bottomWasVisible = false
    /**
     * Extra listener added to every AnimatorSet that animateTransition starts.
     */
    var listener : Animator.AnimatorListener? = null
    /**
     * Slide offset used directly as translationY: showing moves from 80 to 0 and hiding from 0 to
     * 80.
     */
    private var distance: Float = 80f

    fun animateChildren(isVisible: Boolean) {
        // 计算动画参数
        val fromAlpha = if (isVisible) 0f else 1f
        val toAlpha = if (isVisible) 1f else 0f
        val fromTranslationY = if (isVisible) distance else 0f
        val toTranslationY = if (isVisible) 0f else distance

        // 为每个子View创建动画
        val childAnimations = ArrayList<ObjectAnimator>()
        val childCount = container.childCount
        for (i in 0 until childCount) {
            val childView = container.getChildAt(i)
            // 跳过top/bottom面板
            if (childView !== topPanelView && childView !== bottomPanelView) {
                ViewUtils5.setAlpha(childView, fromAlpha)
                val animator = ObjectAnimator.ofFloat(childView, View.ALPHA, fromAlpha, toAlpha).apply {
                    duration = 250
                    interpolator = LinearInterpolator()
                }
                childAnimations.add(animator)
            }
        }

        // Top面板动画
        val showTopAnim = if (isVisible && topWasVisible) {
            // The panel starts 40dp lower and slides to 0.
            val translationY = DpConverter2.dpToPx(40)
            topPanelView?.run {
                ViewUtils5.setVisibility(View.VISIBLE, this)
                ViewUtils5.setTranslationY(this, translationY)
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, translationY, 0f).apply {
                    duration = 250
                    interpolator = PanelInterpolator()
                }
            }
        } else {
            topPanelView?.run {
                ViewUtils5.setVisibility(View.GONE, this)
            }
            null
        }

        // 隐藏模式
        if (!isVisible) {
            // When hiding, the bottom panel is set GONE immediately and gets no animator.
            bottomPanelView?.let {
                ViewUtils5.setVisibility(View.GONE, it)
            }
            animateTransition(
                isVisible,
                fromAlpha,
                toAlpha,
                fromTranslationY,
                toTranslationY,
                childAnimations,
                showTopAnim,
                null,
                null
            )
            return
        }

        // 显示或隐藏 Bottom 面板
        val showBottomAnim = if (bottomWasVisible) {
            val translationY = DpConverter2.dpToPx(40)
            bottomPanelView?.run {
                ViewUtils5.setVisibility(View.VISIBLE, this)
                ViewUtils5.setTranslationY(this, translationY)
                ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, translationY, 0f).apply {
                    duration = 250
                    interpolator = PanelInterpolator()
                }
            }
        } else {
            bottomPanelView?.run {
                ViewUtils5.setVisibility(View.GONE, this)
            }
            null
        }

        animateTransition(
            isVisible,
            fromAlpha,
            toAlpha,
            fromTranslationY,
            toTranslationY,
            childAnimations,
            showTopAnim,
            showBottomAnim,
            null
        )
    }

    fun hidePanels(isOp: Boolean?) {
        // Both null and false take the whole-container fade.
        val shouldHide = isOp == true

        if (shouldHide) {
            // 动画隐藏
            topWasVisible = topPanelView != null && topPanelView.visibility == View.VISIBLE
            bottomWasVisible = bottomPanelView != null && bottomPanelView.visibility == View.VISIBLE

            animateChildren(false)
        } else {
            // 整体淡出容器
            animateContainer(false)
        }
    }

    /**
     * 动画显示或隐藏整个容器
     */
    fun animateContainer(isVisible: Boolean) {
        // 计算动画参数
        val fromAlpha = if (isVisible) 0f else 1f
        val toAlpha = if (isVisible) 1f else 0f
        val fromTranslationY = if (isVisible) distance else 0f
        val toTranslationY = if (isVisible) 0f else distance

        // 动画容器本身
        val currentAlpha = container.alpha
        val targetAlpha = toAlpha
        // Example: hiding when the container alpha is already 0 animates 0→0 instead of 1→0.
        val actualFromAlpha = if (currentAlpha == 0f && targetAlpha == 0f) {
            0f
        } else {
            fromAlpha
        }

        val containerAnim = ObjectAnimator.ofFloat(container, "alpha", actualFromAlpha, toAlpha).apply {
            duration = 250
            interpolator = LinearInterpolator()
        }
        // The container itself never slides; only viewA, viewB and extraView move.
        ViewUtils5.setTranslationYValue(container, 0f)
        ViewUtils5.setGroupAlpha(container, fromAlpha)
        animateTransition(
            isVisible,
            fromAlpha,
            toAlpha,
            fromTranslationY,
            toTranslationY,
            emptyList(),
            null,
            null,
            containerAnim
        )
    }

    /**
     * isOp makes the container VISIBLE again, which is needed after a container fade-out set it
     * GONE. shouldFetchLatest true selects the per-child animation; null or false selects the
     * container fade.
     */
    fun showPanels(isOp: Boolean, shouldFetchLatest: Boolean?) {
        if (isOp) {
            ViewUtils5.setGroupVisibility(View.VISIBLE, container)
        }

        // 设置所有面板可见
        ViewUtils5.setVisibility(View.VISIBLE, viewC)
        ViewUtils5.setVisibility(View.VISIBLE, viewA)
        ViewUtils5.setVisibility(View.VISIBLE, viewB)

        val shouldExecuteDirect = shouldFetchLatest == true

        if (shouldExecuteDirect) {
            animateChildren(true)
        } else {
            animateContainer(true)
        }
    }
}
