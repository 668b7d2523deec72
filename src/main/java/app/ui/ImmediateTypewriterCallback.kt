/*
 * Implements the same callback interface with no buffering: each chunk callback runs its action at
 * once with a null timestamp, and onStart, onCancel and cancelTextTypewriting do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult
import kotlin.jvm.internal.AwS378S0200000_19

/**
 * 立即回调（无打字机效果）
 */
class ImmediateTypewriterCallback : MessageCallback4 {
    override fun onStart() {}

    override fun cancelTextTypewriting(message: Message?) {

    }

    override fun onRequestComplete(callback: AwS378S0200000_19) {
        // Passes null where ChunkTypewriter passes the arrival timestamp.
        callback.invoke(null)
    }

    override fun onCancel() {

    }

    override fun onCommonChunk(
        result: MessageChunkResult,
        message: Message?,
        action: (ChunkTimestamp?) -> Unit
    ) {
        action.invoke(null)
    }

    override fun onError(
        result: MessageChunkResult,
        message: Message?,
        action: MessageChunkApplier
    ) {
        action.invoke(null)
    }

    override fun onComplete(
        result: MessageChunkResult,
        message: Message?,
        action: MessageChunkHandler
    ) {
        action.invoke(null)
    }

}
