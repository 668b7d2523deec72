/*
 * Observes each ExploreAwemeList from the source flow and hands it to the caller's callback. It
 * then advances the shared chunk status in ExploreChunkManager and emits the same list again on
 * its chunkFlow. The status moves one step per list while the list still has pending changes, and
 * jumps to CHUNK_COMPLETE once they stop or the last step is passed. Completion also cancels and
 * clears the shared loadJob.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import kotlinx.coroutines.flow.FlowCollector

class ChunkProcessRequestCollector(
    val callback: (ExploreAwemeList) -> Unit,
    val enableChunk: Boolean
) : FlowCollector<ExploreAwemeList> {
    override suspend fun emit(value : ExploreAwemeList){
        TraceLogger.begin("ExploreMainTopicChunkProcessRequest@d89c.observeState$2$2")
        // The callback runs before any status change, so it sees the status left by the previous
        // list.
        callback(value)

        when {
            value.hasPendingChange -> {
                // Both the global setting and this collector's enableChunk flag must hold to get
                // the extra light-weight step; three pending-change lists then move the status
                // INIT, PROCESSING, PROCESSING_LIGHT_WEIGHT, COMPLETE.
                if (ChunkProcessSettings.isEnabled() && enableChunk) {
                    // Chunk 模式：有 pendingChanges 且开关开启
                    val statusRef = ExploreChunkManager.chunkStatus
                    // In every branch the status is written before chunkFlow.emit, so a collector
                    // of chunkFlow reading chunkStatus on receipt sees the new value.
                    when (statusRef.get()) {
                        ChunkStatus.CHUNK_INIT -> {
                            // 初始状态：切换为 PROCESSING 状态并 emit
                            statusRef.set(ChunkStatus.CHUNK_PROCESSING)
                            ExploreChunkManager.chunkFlow.emit(value)
                        }
                        ChunkStatus.CHUNK_PROCESSING -> {
                            // 处理中：切换为 PROCESSING_LIGHT_WEIGHT 状态并 emit
                            statusRef.set(ChunkStatus.CHUNK_PROCESSING_LIGHT_WEIGHT)
                            ExploreChunkManager.chunkFlow.emit(value)
                        }
                        else -> {
                            // 其他状态：切换为 COMPLETE 状态并 emit + cancel loadJob
                            statusRef.set(ChunkStatus.CHUNK_COMPLETE)
                            ExploreChunkManager.chunkFlow.emit(value)
                            ExploreChunkManager.loadJob?.cancel()
                            // Clearing the reference leaves a later completion with no job to
                            // cancel.
                            ExploreChunkManager.loadJob = null
                        }
                    }
                } else {
                    // 非 Chunk 模式但有 pendingChanges
                    val statusRef = ExploreChunkManager.chunkStatus
                    val currentStatus = statusRef.get()
                    // Without chunk mode there is a single intermediate step: the second
                    // pending-change list already completes the cycle.
                    when (currentStatus) {
                        ChunkStatus.CHUNK_INIT -> {
                            // 初始状态：切换为 PROCESSING 状态并 emit
                            statusRef.set(ChunkStatus.CHUNK_PROCESSING)
                            ExploreChunkManager.chunkFlow.emit(value)
                        }
                        else -> {
                            // 其他状态：切换为 COMPLETE 状态并 emit + cancel loadJob
                            statusRef.set(ChunkStatus.CHUNK_COMPLETE)
                            ExploreChunkManager.chunkFlow.emit(value)
                            ExploreChunkManager.loadJob?.cancel()
                            ExploreChunkManager.loadJob = null
                        }
                    }
                }
            }
            else -> {
                // 无 pendingChanges：切换为 COMPLETE 状态并 emit + cancel loadJob
                ExploreChunkManager.chunkStatus.set(ChunkStatus.CHUNK_COMPLETE)
                // A list without pending changes ends the cycle whatever the current status, even
                // from CHUNK_INIT.
                ExploreChunkManager.chunkFlow.emit(value)
                ExploreChunkManager.loadJob?.cancel()
                ExploreChunkManager.loadJob = null
            }
        }
        // Reached only when the callback and the emits return normally.
        TraceLogger.end("ExploreMainTopicChunkProcessRequest@d89c.observeState$2$2")
    }
}
