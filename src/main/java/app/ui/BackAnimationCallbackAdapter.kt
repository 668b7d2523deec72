/*
 * Adapts four lambdas to the platform OnBackAnimationCallback. Invoke and cancel go straight to
 * their handlers, while start and progress events are first wrapped in a new BackStackChangeEvent.
 * The adapter keeps no state of its own, so the handlers see calls in the same order the system
 * makes them.
 */
package app.ui

import android.window.BackEvent
import android.window.OnBackAnimationCallback

/**
 * 重载返回键回调并执行相应操作的类。
 *
 * 此类继承自OnBackAnimationCallback接口，并实现了返回键的回调方法。它允许开发者通过构造函数传入
 * 相应的回调处理逻辑，以自定义返回键触发时的行为。
 *
 * @param onBackInvokedHandler 返回键调用时执行的回调函数。
 * @param onBackCancelledHandler 返回键调用取消时执行的回调函数。
 * @param onBackStartedHandler 返回键进度开始时接收包装后的BackEvent并执行的回调函数。
 * @param onBackProgressedHandler 返回键进度更新时接收包装后的BackEvent并执行的回调函数。
 */
class BackAnimationCallbackAdapter(
    private val onBackInvokedHandler: () -> Unit,
    private val onBackCancelledHandler: () -> Unit,
    private val onBackStartedHandler: (BackStackChangeEvent) -> Unit,
    private val onBackProgressedHandler: (BackStackChangeEvent) -> Unit,
) : OnBackAnimationCallback {

    /**
     * 实现OnBackAnimationCallback接口中的方法，当返回键调用时执行此方法。
     *
     * 此方法通过委托给onBackInvokedHandler函数，实现了对返回键事件的响应。
     */
    override fun onBackInvoked() {
        onBackInvokedHandler()
    }

    /**
     * 实现OnBackAnimationCallback接口中的方法，当返回键被取消时执行此方法。
     *
     * 此方法通过委托给onBackCancelledHandler函数，实现了对返回键取消事件的响应。
     */
    override fun onBackCancelled() {
        onBackCancelledHandler()
    }

    /**
     * 实现OnBackAnimationCallback接口中的方法，当返回键进度开始时执行此方法。
     *
     * 此方法接收BackEvent对象，并通过委托给onBackStartedHandler函数来处理进度开始事件。
     *
     * @param event 包含返回键进度信息的BackEvent对象。
     */
    override fun onBackStarted(event: BackEvent) {
        // A new BackStackChangeEvent is built on each call, so the handler receives a separate
        // wrapper for each start event.
        onBackStartedHandler(BackStackChangeEvent(event))
    }

    /**
     * 实现OnBackAnimationCallback接口中的方法，当返回键进度更新时执行此方法。
     *
     * 此方法接收BackEvent对象，并通过委托给onBackProgressedHandler函数来处理进度更新事件。
     *
     * @param event 包含返回键进度更新信息的BackEvent对象。
     */
    override fun onBackProgressed(event: BackEvent) {
        // Progress is wrapped the same way as start, so both handlers take BackStackChangeEvent
        // rather than the raw BackEvent.
        onBackProgressedHandler(BackStackChangeEvent(event))
    }

}
