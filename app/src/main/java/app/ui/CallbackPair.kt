package app.ui

/**
 * CallbackPair - 回调对
 * 
 * 字段：
 * - onSuccess: 成功回调函数
 * - onError: 错误回调函数
 */
class CallbackPair<T> {
    /**
     * No-op defaults let either callback be invoked before it is assigned.
     */
    var onSuccess: (T) -> Unit = { }
    var onError: (Throwable) -> Unit = { }
}
