/*
 * Searches back through up to two years of assets, one time window at a time from newest to
 * oldest, for a day dense enough to become a cluster, and emits at most one cluster into the
 * collector. A persisted flag gates the run: once set, the scan returns at once. Within each
 * window, assets are grouped by day and days are scored, with an optional fallback to that
 * window's largest day. The largest day seen in any window is kept as a last fallback. The flag is
 * saved once the search ends, whether or not a cluster was emitted.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.component.strategy.state.ThemePoolPersistentState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

class DailyFastClusterFlow(
    private val strategy: DailyFastPicker,
    private val source: StrategyContext
) {
    /**
     * Being an extension on FlowCollector, this runs inside a flow builder, and each emit hands a
     * cluster to the downstream collector.
     */
    suspend fun FlowCollector<RawCluster>.doGenerateClustersFlow() {
        TraceLogger.begin("DailyFastClusterStrategy@ab24.doGenerateClustersFlow\$1")
        // Check persistent flag first - block subsequent refill attempts
        val state = ThemePoolPersistentStore.load(StrategyType2.DAILY_FAST)
        // The early return skips the search and leaves the stored state unchanged, but still
        // closes the trace section opened above.
        if (state.dailyFastScanCompleted) {
            ToolsLog.log(LogTag3.INFO, "AutoPick-DailyFast", "[DailyFast] Skipping scan - already completed in this asset epoch")
            TraceLogger.end("DailyFastClusterStrategy@ab24.doGenerateClustersFlow\$1")
            return
        }
        ToolsLog.log(LogTag3.INFO, "AutoPick-DailyFast", "[DailyFast] Starting autonomous scan (Flow)")

        var maxDayAssets: List<AutoPickAsset>? = null
        var maxDayCreateTime = 0L
        var maxDayMeta: GlobalMaxDayMetadata? = null
        var emittedAny = false
        val listener = strategy.listener

        // Two-year search for viable clusters
        // Iterate through time windows from newest to oldest
        var windowEnd = System.currentTimeMillis()
        // The loop steps windowEnd back by timeWindowDays each pass. With 7-day windows it runs at
        // most 105 passes (730 / 7 = 104.3), and the last window reaches past searchEnd.
        val searchEnd = windowEnd - TimeUnit.DAYS.toMillis(730)

        while (windowEnd > searchEnd) {
            val windowStart = windowEnd - TimeUnit.DAYS.toMillis(strategy.config.timeWindowDays)

            ToolsLog.log(LogTag3.INFO, "AutoPick-DailyFast", "[DailyFast] Scanning window: ${DailyFastPicker.formatDate(windowStart)} ~ ${DailyFastPicker.formatDate(windowEnd)}")

            val filteredAssets = strategy.fetchPoolItems(source, windowStart, windowEnd)

            ToolsLog.log(LogTag3.INFO, "AutoPick-DailyFast", "[DailyFast] Filtered assets: ${filteredAssets.size}")
            listener?.onFiltered(filteredAssets.size, filteredAssets.size, windowStart, windowEnd)

            // An empty window moves the search to the next older window without touching the
            // global max-day tracking.
            if (filteredAssets.isEmpty()) {
                listener?.onRejected("All assets filtered by L1")
                windowEnd = windowStart
                continue
            }

            // This is the mean over the whole window, not over days that have assets. For example,
            // 70 assets in a 7-day window give 10.0, even if they all fall on two days.
            val dailyAverage = filteredAssets.size.toDouble() / strategy.config.timeWindowDays
            ToolsLog.log(LogTag3.INFO, "AutoPick-DailyFast", "[DailyFast] Daily average: $dailyAverage")

            val dayGroups = ClusterHelper.groupByDay(filteredAssets)
            ToolsLog.log(LogTag3.INFO, "AutoPick-DailyFast", "[DailyFast] Grouped into ${dayGroups.size} days")

            val candidates = dayGroups.values.filter {
                // A day is a candidate only if it has at least minAssetCount assets and scoreDay
                // accepts it against minDayAssets and minDayRatio relative to the daily average.
                it.size >= strategy.config.minAssetCount && ClusterHelper.scoreDay(it, strategy.config.minDayAssets, dailyAverage, strategy.config.minDayRatio)
            }
            ToolsLog.log(LogTag3.INFO, "AutoPick-DailyFast", "[DailyFast] Valid days: ${candidates.size}")
            listener?.onScored(dayGroups.size, candidates.size, dailyAverage, strategy.config.minDayAssets, strategy.config.minDayRatio)

            // Track global max day for final fallback
            val currentMax = dayGroups.values.filter { it.size >= strategy.config.minAssetCount }.maxByOrNull { it.size }
            // Only a strictly larger day replaces the tracked one. On a tie, the day from the
            // newer window is kept, because windows are scanned newest first.
            if (currentMax != null && (maxDayAssets == null || currentMax.size > maxDayAssets!!.size)) {
                val firstAsset = currentMax.firstOrNull()
                // The cluster's creation time comes from the first asset of the day, or 0 if it
                // has none.
                maxDayCreateTime = firstAsset?.let { ClusterHelper.normalizeMillis(it.getTimestamp()) } ?: 0L
                maxDayMeta = GlobalMaxDayMetadata(dailyAverage, windowStart, windowEnd)
                if (listener != null) {
                    // Keep the largest max-day size seen so far
                    var maxSize = currentMax.size
                    // The listener's count only grows, and it is written only while the listener
                    // is recording.
                    if (listener.isRecording) {
                        val previousMax = listener.maxDayAssetCount
                        if (previousMax != null && previousMax >= maxSize) {
                            maxSize = previousMax
                        }
                        listener.maxDayAssetCount = maxSize
                    }
                }
                maxDayAssets = currentMax
            }

            // Scored candidates come first. The window's largest day is used only if none qualify
            // and fallbackToMax is on.
            val selected = if (candidates.isNotEmpty()) {
                candidates
            } else if (strategy.config.fallbackToMax && currentMax != null) {
                ToolsLog.log(LogTag3.INFO, "AutoPick-DailyFast", "[DailyFast] Window fallback to max day: ${currentMax.size} assets")
                listOf(currentMax)
            } else {
                if (strategy.config.fallbackToMax && currentMax == null) {
                    listener?.onRejected("No days meeting threshold (need ${strategy.config.minDayAssets} or ${strategy.config.minDayRatio * dailyAverage})")
                }
                emptyList()
            }

            // Only the first built cluster is emitted, and the break stops the scan from reaching
            // older windows.
            val clusters = strategy.buildClusters(selected, strategy.config, dailyAverage, windowStart, windowEnd)
            val first = clusters.firstOrNull()
            if (first != null) {
                emit(first)
                emittedAny = true
                break  // Found clusters in this window, stop searching
            }

            windowEnd = windowStart
        }

        // Final fallback from global max day if nothing was emitted
        if (!emittedAny && strategy.config.fallbackToMax && maxDayAssets != null) {
            // This runs only when no window produced a cluster. It builds one from the largest day
            // across all scanned windows, using the daily average and bounds of the window that
            // day came from, and tags it "global".
            ToolsLog.log(LogTag3.INFO, "AutoPick-DailyFast", "[DailyFast] Global fallback: taking max day with ${maxDayAssets!!.size} assets")
            val cluster = ClusterHelper.buildCluster(
                maxDayAssets!!,
                strategy.config,
                strategy.clusterType,
                maxDayCreateTime,
                maxDayAssets!!.size,
                maxDayMeta?.dailyAverage ?: 0.0,
                maxDayMeta?.windowStart ?: 0L,
                maxDayMeta?.windowEnd ?: 0L,
                "global"
            )
            emit(cluster)
        }

        ToolsLog.log(LogTag3.INFO, "AutoPick-DailyFast", "[DailyFast] Flow pipeline complete, foundAny=$emittedAny")

        // Mark scan as completed (persistently)
        val currentState: ThemePoolPersistentState = ThemePoolPersistentStore.load(StrategyType2.DAILY_FAST)
        // The state is loaded again rather than reusing the copy read at the start, so the saved
        // copy starts from what is stored now. Setting the flag makes every later call return at
        // the early check.
        ThemePoolPersistentStore.saveState(
            StrategyType2.DAILY_FAST,
            currentState.copy(
                dailyFastCompletedAt = System.currentTimeMillis(),
                dailyFastScanCompleted = true
            )
        )
        ToolsLog.log(LogTag3.INFO, "AutoPick-ThemePoolKeva", "[DAILY_FAST] Marked scan as completed")
        ToolsLog.log(LogTag3.INFO, "AutoPick-DailyFast", "[DailyFast] Initial scan completed, subsequent refills blocked (persisted)")
        TraceLogger.end("DailyFastClusterStrategy@ab24.doGenerateClustersFlow\$1")
    }
}
