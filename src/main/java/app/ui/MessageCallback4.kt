/*
 * Declares callbacks for a chunk stream: start and end, each chunk, a single message, success and
 * finish with their result, and update actions passed as functions.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult

interface MessageCallback4 {
    fun onChunk(result: MessageChunkResult, message: Message, update: (ChunkTimestamp) -> Unit)
    fun onStart()
    fun onMessage(message: Message)
    fun onSuccess(result: MessageChunkResult, message: Message, handler: MessageChunkHandler)
    fun onFinish(result: MessageChunkResult, message: Message, callback: ChunkResultCallback)
    fun onUpdate(action: () -> Unit)
    fun onEnd()
}
