/*
 * Wraps a single countdown event name; equality compares only that name.
 */
package app.ui

data class CountDownEventPayload(
    // 倒计时事件名
    val event: String
)
