/*
 * Chooses how an image request builder loads, gated by dispatchFlag: with no listener, true runs
 * loadSafely and false loadFallback; with a listener, true runs loadAsyncSafelyWithCallback and
 * false loadSafelyWithCallback.
 */
package app.ui

// 加载方式开关
val dispatchFlag: DeferredValue2<Boolean> = deferredLazy { true }

fun LightenImageRequestBuilder.dispatchAction() {
    val isRunable: Boolean = dispatchFlag.value
    if (isRunable) {
        loadSafely()
        // 使用安全加载
        return
    }
    loadFallback()
}

fun LightenImageRequestBuilder.dispatchActionWithListener(listener: ImageLoadListener) {
    val loadAsyncSafely: Boolean = dispatchFlag.value
    if (loadAsyncSafely) {
        loadAsyncSafelyWithCallback(listener)
        return
    }
    loadSafelyWithCallback(listener)
}
