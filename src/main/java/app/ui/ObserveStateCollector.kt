/*
 * Collects ExploreChunkManager's source flow through a ChunkProcessRequestCollector, taking either
 * the flow as it is or the flow passed through dropFirst. Errors inside the flow go to onError.
 * Anything else thrown is logged and reported, and it forces the shared chunk state to complete,
 * emitting an empty list and cancelling the load job. run suspends until the flow finishes.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class ObserveStateCollector(
    val enableChunk: Boolean,
    val prefetchValue: Int,
    val onResult: (ExploreAwemeList) -> Unit,
    val onError: (Throwable) -> Unit
) {
    suspend fun run() {
        TraceLogger.begin("ExploreMainTopicChunkProcessRequest@d89c.observeState$2")
        try {
            // 复合判定：开关开启 && (正常预加载 || 不预加载)
            val isChunkEnable = enableChunk &&
                    (prefetchValue == PrefetchMode.NORMAL_PREFETCH.value || prefetchValue == PrefetchMode.NO_PREFETCH.value)
            
            // Flow 分流逻辑：
            // - Chunk 开关开启且满足复合判定：直接收集源 Flow（Chunk 分发模式）
            // - 其他情况：收集包装后的源 Flow
            val flowToCollect: Flow<ExploreAwemeList>? = when {
                ChunkProcessSettings.isEnabled() && isChunkEnable -> ExploreChunkManager.sourceFlow
                else -> ExploreChunkManager.sourceFlow?.dropFirst()
            }
            // With no source, the method returns without touching the chunk state.
            if (flowToCollect == null) {
                TraceLogger.end("ExploreMainTopicChunkProcessRequest@d89c.observeState$2")
                return
            }
            // The collector receives isChunkEnable rather than the raw flag, so its light-weight
            // step also needs the prefetch condition.
            val collector = ChunkProcessRequestCollector(onResult, isChunkEnable)
            // catch sits downstream of onEach, so exceptions from collector.emit reach onError
            // rather than the outer catch.
            flowToCollect.onEach { list ->
                collector.emit(list)
            }.catch { e ->
                onError(e)
            }.collect()
        } catch (e: Throwable) {
            // 异常兜底
            AsyncLogger.e("explore_main_topic_chunk_process_request") { "async collect error: $e" }
            ErrorReporter.report(e, "explore_main_topic_chunk_process_request: async collect error")
            ExploreChunkManager.chunkStatus.set(ChunkStatus.CHUNK_COMPLETE)
            // Collectors of chunkFlow receive an empty list, and the status is already
            // CHUNK_COMPLETE, the same terminal state as a normal completion.
            ExploreChunkManager.chunkFlow.emit(ExploreAwemeList())
            ExploreChunkManager.loadJob?.cancel()
            ExploreChunkManager.loadJob = null
        }
        TraceLogger.end("ExploreMainTopicChunkProcessRequest@d89c.observeState$2")
    }
}
