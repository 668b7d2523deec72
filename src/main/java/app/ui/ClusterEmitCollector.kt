/*
 * Handles each ready (candidate, trace) pair from a pipeline flow by merging the candidate into
 * strategy.candidates by themeId, recording its trace and counting the emit. After that it
 * publishes a CacheStateReady with the current candidate count and logs a READY line. The Ref
 * fields are shared with the code that builds this collector, and an elapsed value of zero marks
 * the first emit. On that first emit only, the collector derives a timing breakdown and logs it
 * when the strategy has a metricsRecorder.
 */
package app.ui

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects candidates as they become ready, keeps their pipeline traces and
 * reports the timing of the first ready candidate.
 */
class ClusterEmitCollector<T>(
    val strategy: BaseClusterStrategy,
    val clusters: MutableList<ClusterPipelineTrace>,
    val firstReadyMs: Ref.IntRef,
    val elapsed: Ref.LongRef,
    val startMs: Long,
    val rawEmitMs: Ref.ObjectRef<Long?>,
) : FlowCollector<Pair<ThemeCandidate, ClusterPipelineTrace>> {

    override suspend fun emit(value: Pair<ThemeCandidate, ClusterPipelineTrace>) {
        val (themeCandidate, trace) = value
        JobCanceller2.checkContext(coroutineContext)
        val current = strategy.candidates.value
        // A candidate whose themeId is already listed is not added again. Its trace is still
        // stored and the counter still increases.
        if (current.none { it.themeId == themeCandidate.themeId }) {
            strategy.candidates.value = ListUtils17.replaceOrAdd(themeCandidate, current)
        }
        clusters.add(trace)
        // This counter increases on every emit, duplicates included.
        firstReadyMs.element += 1
        // Only the first ready candidate gets a timing report
        if (elapsed.element == 0L) {
            elapsed.element = System.currentTimeMillis() - startMs
            // Every stage lookup gives -1 when the trace has no stage of that name.
            val cvMs = trace.findStage("CvScan")?.durationMs ?: -1L
            // This holds the L2Filter stage time and is reported under the key l2Ms.
            val l1Ms = trace.findStage("L2Filter")?.durationMs ?: -1L
            val llmMs = trace.findStage("LLMRequest")?.durationMs ?: -1L
            val stagesTotalMs = trace.stages.sumOf { it.durationMs }
            // Not clamped, so it can be negative. For example, elapsed 1200 and stages 900 give
            // 300.
            val outsideStagesMs = elapsed.element - stagesTotalMs
            val firstRawEmitMs = rawEmitMs.element ?: -1L
            val l1BeforeEmit = strategy.recallElapsedMs
            val l1UntilCandidate = strategy.scanElapsedMs
            // Pool fetch time spent after the first raw emit. For example, 500 until the candidate
            // and 200 before the emit give 300, and negative results are clamped to 0.
            val afterRaw = (l1UntilCandidate - l1BeforeEmit).coerceAtLeast(0L)
            // -1 means no raw emit time was recorded, which keeps it apart from a real 0.
            val preCvClusteringMs = if (firstRawEmitMs >= 0L) {
                (firstRawEmitMs - l1BeforeEmit).coerceAtLeast(0L)
            } else {
                -1L
            }
            // For example, elapsed 1200, stages 900 and pool fetch 500 give -200, which is clamped
            // to 0.
            val nonL1OutsideWinningStagesMs = (elapsed.element - stagesTotalMs - l1UntilCandidate).coerceAtLeast(0L)
            // Turned off only after scanElapsedMs has been read for this report.
            strategy.trackScanTime = false
            val metrics = strategy.metricsRecorder
            if (metrics != null) {
                val map = mapOfPairs(
                    "clusterId" to trace.clusterId,
                    "firstCandidateReadyMs" to elapsed.element,
                    "firstRawClusterEmitMs" to firstRawEmitMs,
                    "l1PoolFetchMsBeforeFirstRawEmit" to l1BeforeEmit,
                    "l1PoolFetchMsUntilFirstCandidate" to l1UntilCandidate,
                    "l1PoolFetchMsAfterFirstRawUntilSuccess" to afterRaw,
                    "preCvClusteringMs" to preCvClusteringMs,
                    "nonL1OutsideWinningStagesMs" to nonL1OutsideWinningStagesMs,
                    "cvMs" to cvMs,
                    "l2Ms" to l1Ms,
                    "llmMs" to llmMs,
                    "stagesTotalMs" to stagesTotalMs,
                    "outsideStagesMs" to outsideStagesMs,
                )
                ToolsLog.record(
                    LogTag3.DEFAULT,
                    "AutoPickTiming",
                    "[pipeline_first_ready] strategy=${metrics.name} type=${metrics.type.name} ${map.entries.joinToString(" ") { "${it.key}=${it.value}" }}",
                )
            }
        }
        // Replaced on every emit, duplicates included, so the count always matches the list.
        strategy.cvBuffer.value = CacheStateReady(
            candidateCount = strategy.candidates.value.size,
        )
        // Page and bucket come from the cluster's extras first, then from the strategy's
        // scanState, then from the fixed placeholders.
        val pageNum = (themeCandidate.rawCluster.extras["page"] as? Int)
            ?: strategy.scanState?.page ?: -1
        val bucketName = (themeCandidate.rawCluster.extras["timeBucket"] as? String)
            ?: strategy.scanState?.bucket?.name ?: "?"
        ToolsLog.info(LogTag3.DEFAULT, "AutoPick-Strategy", "[Strategy][${strategy.getName()}] READY themeId=${themeCandidate.themeId} page=$pageNum bucket=$bucketName cv=${trace.findStage("CvScan")?.durationMs}ms l2=${trace.findStage("L2Filter")?.durationMs}ms llm=${trace.findStage("LLMRequest")?.durationMs}ms total=${strategy.candidates.value.size}")
    }
}
