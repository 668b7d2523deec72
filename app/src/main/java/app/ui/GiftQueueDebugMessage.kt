/*
 * Holds one gift's queue record: its message, flags and amount, plus receive, enqueue and dequeue
 * times in milliseconds.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.GiftMessage

data class GiftQueueDebugMessage(
    val giftMessage: GiftMessage?,
    val target: Int,
    val currentProcess: Int,
    val signature: String,
    val isLocal: Boolean,
    val totalAmount: Int,
    val receiveMs: Long,
    val enterQueueMs: Long,
    val outOfQueueMs: Long
)
