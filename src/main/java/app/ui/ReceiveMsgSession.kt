/*
 * Holds one receive session's fixed tracer, receive type and inbox type, plus mutable counters and
 * maxima; startTime defaults to SystemClock.uptimeMillis() when the object is built.
 */
package app.ui

import android.os.SystemClock

data class ReceiveMsgSession(
    val fpsTracer: ChatLoadStateObserver,
    val receiveType: String,
    val inboxType: Int,
    val startTime: Long = SystemClock.uptimeMillis(),
    var msgCount: Int = 0,
    var cancelled: Boolean = false,
    var maxWsQueueSize: Int = 0,
    var maxHttpQueueSize: Int = 0,
    var maxMessageRequestCount: Int = 0,
    var maxInMemoryConversationCount: Int = 0
)
