/*
 * Contract for storing and reading a millisecond timeout and registering a Long listener.
 */
package app.ui

interface StrategyCallback4 {
    /**
     * 设置超时
     */
    fun setTimeout(timeoutMs: Long)

    /**
     * 获取超时
     */
    fun getTimeout(): Long

    /**
     * 设置监听
     */
    fun setListener(listener: (Long) -> Unit)
}
