/*
 * Holds one queued message chunk with its handler, timing tracker, sequence number and
 * completeness flag.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult

data class PendingChunk(
    val data: MessageChunkResult,
    val originalHandler: (ChunkTimestamp) -> Unit,
    val trackChunkStreamCost: ChunkTimestamp,
    val sequenceNumber: Int,
    val isCompleteChunk: Boolean
)
