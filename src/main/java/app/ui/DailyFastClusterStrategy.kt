/*
 * Finds day-sized asset clusters by scanning backward from now in windows of
 * config.timeWindowDays, up to 730 days, and it stops at the first window that yields any
 * candidate. Within each window, assets are grouped by day, and days that pass the count and
 * ClusterHelper.isValidDay checks become clusters through buildClusters. When fallbackToMax is set
 * and no day passes, the largest qualifying day of that window is used instead. The largest
 * qualifying day across all windows is also tracked for a final global fallback. Diagnostics, when
 * present, receive filtered counts, valid-day counts and the peak day size.
 */
package app.ui

import com.bytedance.ilasdk.jni.ScanPriority
import java.util.concurrent.TimeUnit

/**
 * DailyFast 聚类策略 (Autonomous)
 * 按时间窗口向前扫描，每天资产数自适应比例。
 */
class DailyFastClusterStrategy : ThemePoolStrategy() {
    override val name: String = "DailyFast"
    override val type: StrategyType2 = StrategyType2.DAILY_FAST
    val config: DailyStrategyConfig = DailyStrategyConfig.DEFAULT

    // 锁定为 Height 驱动
    override val scanPriority: ScanPriority = ScanPriority.kScanPriHeight
    val recallPolicy: ScanBatchConfig = ScanBatchConfig.DEFAULT

    /**
     * Recall counts as pending exactly when the base class's initialScanCompleted is true.
     */
    override val recallPending: Boolean
        get() = initialScanCompleted

    override fun resetForRecall() {
        super.resetForRecall()
        ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DailyFast", "[DailyFast] resetForRecall: cleared initialScanCompleted")
    }

    /**
     * Every scan plan is the same default batch config, whatever state the strategy is in.
     */
    override fun buildScanPlan(): ScanBatchConfig = recallPolicy

    override fun buildCvFlow(context: StrategyContext): Flow5<List<RawCluster>> {
        return Flow5(DailyFastClusterFlow(this, context))
    }

    override suspend fun fetchClusters(context: StrategyContext): List<RawCluster> {
        ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DailyFast", "[DailyFast] Starting autonomous scan")
        // diag may be null, and every report below is skipped in that case.
        val diag = diagnostics
        // 从当前系统时间开始向前扫描
        var currentEnd = System.currentTimeMillis() 
        // 历史搜索窗口为 730 天 (2年)
        val earliestStart = currentEnd - TimeUnit.DAYS.toMillis(730)
        val candidateClusters = mutableListOf<RawCluster>()
        var maxDaySize = 0
        var maxDayAssets: List<AutoPickAsset>? = null
        var maxDayRepTs = 0L
        var maxDayMetadata: GlobalMaxDayMetadata? = null

        // The loop ends once a window adds candidates or once currentEnd reaches earliestStart.
        // With timeWindowDays of 30, that is at most 25 windows, and the last one starts 20 days
        // before earliestStart.
        while (candidateClusters.isEmpty() && currentEnd > earliestStart) {
            val start = currentEnd - TimeUnit.DAYS.toMillis(config.timeWindowDays)
            ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DailyFast", "[DailyFast] Scanning window: ${formatDate(start)} ~ ${formatDate(currentEnd)}")

            val filtered = fetchPoolItems(context, start, currentEnd)
            ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DailyFast", "[DailyFast] Filtered assets: ${filtered.size}")
            // The filtered size is passed for both count arguments.
            diag?.reportFiltered(filtered.size, filtered.size, start, currentEnd)

            if (filtered.isEmpty()) {
                diag?.reportEmpty("All assets filtered by L1")
            } else {
                val daysInWindow = config.timeWindowDays
                // The average divides by the full window length, not by the number of days that
                // have assets. For example, 90 assets in a 30-day window give 3.0 even if they all
                // fall on one day.
                val dailyAvg = filtered.size.toDouble() / daysInWindow
                ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DailyFast", "[DailyFast] Daily average: $dailyAvg")

                val byDay = ClusterHelper.groupByDay(filtered)
                ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DailyFast", "[DailyFast] Grouped into ${byDay.size} days")

                // 只保留资产数足够且通过基础验证的天
                val validDays = byDay.values.filter { day ->
                    day.size >= config.minAssetCount && ClusterHelper.isValidDay(day, config.minDayAssets, dailyAvg, config.minDayRatio)
                }
                ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DailyFast", "[DailyFast] Valid days: ${validDays.size}")
                diag?.reportValid(byDay.size, validDays.size, dailyAvg, config.minDayAssets, config.minDayRatio)

                // Days here only need minAssetCount and skip isValidDay, so a window with no valid
                // days can still supply a largest day.
                val allDayClusters = byDay.values.filter { day ->
                    day.size >= config.minAssetCount
                }

                val maxDayInWindow = allDayClusters.maxByOrNull { it.size }
                // The first window's largest day is always taken. Later windows replace it only
                // when strictly larger, so on a tie the more recent day is kept.
                if (maxDayInWindow != null && (maxDayAssets == null || maxDayInWindow.size > maxDaySize)) {
                     maxDaySize = maxDayInWindow.size
                     // The representative time is the first asset's normalized timestamp, or 0
                     // when the day is empty or the timestamp is null.
                     maxDayRepTs = maxDayInWindow.firstOrNull()?.timestamp?.let { ClusterHelper.normalizeMillis(it) } ?: 0L
                     maxDayMetadata = GlobalMaxDayMetadata(dailyAvg, start, currentEnd)
                     if (diag != null) {
                         if (diag.enabled) {
                             val peak = diag.peakCount
                             // peakCount only ever rises: a null value counts as 0, and a smaller
                             // size never lowers it.
                             diag.peakCount = maxOf(maxDaySize, peak ?: 0)
                         }
                     }
                     maxDayAssets = maxDayInWindow
                }
                // With no valid days and fallbackToMax set, ifEmpty always runs its block. It
                // yields the window's largest day, or an empty list after reporting why.
                val dayClusters = if (validDays.isEmpty() && config.fallbackToMax) {
                    validDays.ifEmpty { 
                        val maxDay = maxDayInWindow
                        if (maxDay != null) {
                            ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DailyFast", "[DailyFast] Window fallback to max day: ${maxDay.size} assets")
                            listOf(maxDay)
                        } else {
                            diag?.reportEmpty("No days meeting threshold (need ${config.minDayAssets} or ${(config.minDayRatio * dailyAvg)})")
                            emptyList()
                        }
                    }
                } else {
                    validDays
                }

                candidateClusters.addAll(buildClusters(dayClusters, config, dailyAvg, start, currentEnd))
            }

            // The next window ends where this one started, so the windows step back contiguously.
            currentEnd = start
        }

        // 没有候选时，以全局最大天作为兜底候选
        if (candidateClusters.isEmpty() && maxDayAssets != null && config.fallbackToMax) {
            ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DailyFast", "[DailyFast] Global fallback: taking max day with ${maxDayAssets!!.size} assets")
            // The global fallback reuses the average and bounds of the window in which the largest
            // day was found, and it tags the cluster with source "global".
            candidateClusters.add(ClusterHelper.buildCluster(
                assets = maxDayAssets!!,
                config = config,
                type = type,
                timestamp = maxDayRepTs,
                daySize = maxDayAssets!!.size,
                dailyAvg = maxDayMetadata?.dailyAvg ?: 0.0,
                windowStart = maxDayMetadata?.start ?: 0L,
                windowEnd = maxDayMetadata?.end ?: 0L,
                source = "global"
            ))
        }
        ToolsLog.log(LogTag3.DEFAULT, "AutoPick-DailyFast", "[DailyFast] Generated ${candidateClusters.size} candidate clusters")
        return candidateClusters
    }

    /**
     * 构建聚类
     */
    fun buildClusters(
        dayClusters: List<List<AutoPickAsset>>,
        config: DailyStrategyConfig,
        dailyAvg: Double,
        windowStart: Long,
        windowEnd: Long
    ): List<RawCluster> {
        val result = mutableListOf<RawCluster>()

        // Each day becomes exactly one cluster with a null source, using the window's shared
        // average and bounds.
        for (dayAssets in dayClusters) {
            val repTs = dayAssets.firstOrNull()?.timestamp?.let {
                ClusterHelper.normalizeMillis(it)
            } ?: 0L
            result.add(ClusterHelper.buildCluster(
                assets = dayAssets,
                config = config,
                type = type,
                timestamp = repTs,
                daySize = dayAssets.size,
                dailyAvg = dailyAvg,
                windowStart = windowStart,
                windowEnd = windowEnd,
                source = null
            ))
        }

        // Larger clusters come first, and ties go to the newer representative time. For example,
        // two 12-asset days at t1 < t2 are ordered t2, then t1.
        return result.sortedWith(
            compareByDescending<RawCluster> { it.assets.size }
                .thenByDescending { it.repTs }
        )
    }

    /** 格式化日期 */
    fun formatDate(ts: Long): String {
        // A new formatter is made on each call and uses the default time zone. A Long is accepted
        // because DateFormat formats any Number as epoch millis, so 0 prints 1970-01-01 under UTC.
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
        return sdf.format(ts)
    }

    // 无需额外处理
    override fun onInitialScanCompleted() {}
}
