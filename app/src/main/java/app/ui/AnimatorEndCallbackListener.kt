package app.ui

import android.animation.Animator

/**
 * 动画结束回调包装器
 *
 * 为现有的 AnimatorListener 添加动画结束回调功能。
 * 当动画结束时，除了执行原有的 onAnimationEnd 逻辑，还会调用额外的 onEnd 回调。
 *
 * 使用场景：
 * - 需要在原有动画回调基础上添加额外的结束处理逻辑
 * - 需要同时支持原有监听器和自定义结束回调
 */
class AnimatorEndCallbackListener : Animator.AnimatorListener {
    /**
     * 原始的动画监听器
     */
    @JvmField
    val delegate: Animator.AnimatorListener
    /**
     * 动画结束时的额外回调
     */
    @JvmField
    val onEnd: Function0<Unit>

    /**
     * 转发动画取消事件到原始监听器
     */
    override fun onAnimationCancel(animator: Animator) {
        // onEnd still runs after a cancel, because Animator reports end after cancel.
        delegate.onAnimationCancel(animator)
    }

    /**
     * The delegate runs first. If it throws, onEnd is skipped.
     */
    override fun onAnimationEnd(animator: Animator) {
        delegate.onAnimationEnd(animator)
        onEnd.invoke()
    }

    override fun onAnimationRepeat(animator: Animator) {
        delegate.onAnimationRepeat(animator)
    }

    /**
     * 转发动画开始事件到原始监听器
     */
    override fun onAnimationStart(animator: Animator) {
        delegate.onAnimationStart(animator)
    }

    /**
     * 构造函数
     *
     * @param delegate 原始的动画监听器，所有动画事件都会转发到此监听器
     * @param onEnd 动画结束时的额外回调函数
     */
    constructor(
      delegate: Animator.AnimatorListener,
      onEnd: Function0<Unit>
    ) {
        this.delegate = delegate
        this.onEnd = onEnd
    }
}
