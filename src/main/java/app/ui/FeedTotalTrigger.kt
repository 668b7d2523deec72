/*
 * Gates feed event reports behind device flags and hands each accepted event name to a shared
 * executor so it is handled asynchronously.
 */
package app.ui

import Y.StringArgRunnable

object FeedTotalTrigger {

    @JvmField var cachedValue: Long? = null
    @JvmField var buffer: ByteArray? = null

    fun reportFeedEvent(eventName: String) {
        if (!DeviceFlags2.enabled) return
        // feed_total 事件不受 feedTotal 开关限制
        if (!DeviceFlags2.feedTotal && eventName != "feed_total") return

        // 异步执行
        ExecutorHolder11.executor().execute(StringArgRunnable(eventName, 3))
    }
}
