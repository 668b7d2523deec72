/*
 * Wraps one AI commentary message with its data channel and an anchor flag, plus mutable timing
 * and bookkeeping fields; the queue manager stamps startTime and finishTime as it plays the entry.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.BattleAICommentaryMessage
import com.bytedance.ies.sdk.datachannel.DataChannel

data class AICommentaryQueueData(
    val commentaryMessage: BattleAICommentaryMessage,
    val dataChannel: DataChannel,
    val isAnchor: Boolean
) {
    /**
     * Only the constructor values take part in equality and hashing, so changing these fields
     * never changes how an entry compares.
     */
    var startTime: Long = 0
    var finishTime: Long = 0

    var enqueueTime: Long = 0
    var durationMs: Long = 0L

    var expireTime: Long = 0

    var playedTime: Long = 0

    var retryCount: Int = 0

    var battleId: Long = 0L

    var commentaryId: Long = 0L

    var sequenceNo: Long = 0L

    // 哈希与输出均以 isAnchor 开头
    override fun hashCode(): Int =
        (isAnchor.hashCode() * 31 + commentaryMessage.hashCode()) * 31 + dataChannel.hashCode()

    override fun toString(): String =
        "AICommentaryQueueData(isAnchor=$isAnchor, commentaryMessage=$commentaryMessage, dataChannel=$dataChannel)"
}
