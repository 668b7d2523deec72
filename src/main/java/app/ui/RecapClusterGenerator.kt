/*
 * Builds recap clusters from the media pool. It makes a monthly recap for the previous calendar
 * month and, only in January or from the fourth week of December, a yearly recap. Both paths call
 * generateDaily to fetch L1-filtered assets for a time window and turn each day with enough assets
 * into a one-day cluster. The monthly path passes those clusters sorted by score, and the yearly
 * path passes the largest cluster of each month, to selectDiverseAssets, which draws assets at
 * random from each pool in turn. A result is kept only if it has exactly requiredAssetCount assets
 * and spans more than the configured number of days or months; buildCluster then merges it into
 * one COMBINED cluster, and period keys in scannedRecapIds stop the same month or year being
 * scanned again until reset clears them.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Recap Cluster 生成器
 *
 * **核心功能**：
 * 1. 生成月度回顾 Cluster
 * 2. 生成年度回顾 Cluster
 */
class RecapClusterGenerator : ClusterStrategy() {

    // 策略配置
    private val config = RecapStrategyConfig.DEFAULT

    // 实验参数
    private val paramsProvider: AutoPickParamsService? = pluggableSpi(AutoPickParamsService::class.java)

    // 状态（对齐 ClusterStrategy 框架）
    override val name = "RecapCluster"
    /**
     * Every cluster built here, both the daily candidates and the merged recap, is tagged with
     * this type.
     */
    override val type = ClusterType.RECAP
    // 沿用主流水线默认数据源
    override val clusterSource: ClusterDataSource = ClusterDataSource.DEFAULT

    // Recap 特有的扫描缓存
    private val scannedRecapIds = mutableSetOf<String>()  // 已扫描的周期键（用于跳过重复窗口）
    /**
     * countBucket adds one for each generateMonthly or generateYearly call that yields a recap,
     * keyed by scanState's bucket or T1 when scanState is null; only reset clears it.
     */
    private val scannedCountByBucket = mutableMapOf<TimeBucket, Int>()  // 各 Bucket 计数

    /**
     * 是否有待处理的召回
     */
    override fun isActive(): Boolean {
        // Returns the recallPending flag kept by the base ClusterStrategy; nothing in this class
        // assigns it.
        return recallPending
    }

    /**
     * 重置 Recap 的额外状态（在基类状态重置后调用）
     */
    override fun reset() {
        // The base state is cleared first, then the recap caches, so after this call the same
        // month and year can be scanned again.
        super.reset()
        scannedRecapIds.clear()
        scannedCountByBucket.clear()
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", 
            "[Recap] resetForRecall: cleared scannedRecapIds, scannedCountByBucket, currentPage")
    }

    /**
     * 构建 CV 流程（框架调用）
     */
    override fun buildCvFlow(session: AutoPickSession2): FlowDefinition {
        // A fresh RecapClusterFlow wrapping this generator is built on every call, so no flow is
        // reused between sessions.
        val flow = RecapClusterFlow(this)
        return flow.buildDefinition(session)
    }

    /**
     * 记录 Bucket 计数
     */
    fun countBucket(bucket: TimeBucket) {
        // A bucket with no entry counts from 0, so its first call stores 1.
        scannedCountByBucket[bucket] = (scannedCountByBucket[bucket] ?: 0) + 1
    }

    /**
     * 标记窗口为已扫描（避免重复）
     */
    fun markScanned(periodKey: String) {
        scannedRecapIds.add(periodKey)
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Marked as scanned: $periodKey")
    }

    /**
     * 主入口：生成 Recap Cluster
     *
     * **调用链**：
     * 1. 尝试生成月度回顾
     * 2. 尝试生成年度回顾
     * 3. 合并所有结果
     *
     * @param session 当前会话
     * @return Cluster 列表（可能为空）
     */
    override suspend fun fetchClusters(session: AutoPickSession2): List<RawCluster> {
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Starting recap cluster generation")

        // Monthly results come before yearly ones, and each path yields at most one cluster, so
        // the list holds zero to two entries.
        val result = mutableListOf<RawCluster>()

        // 尝试生成月度回顾
        val monthlyClusters = generateMonthly(session)
        result.addAll(monthlyClusters)
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Monthly completed: ${monthlyClusters.size} clusters")

        // 尝试生成年度回顾
        val yearlyClusters = generateYearly(session)
        result.addAll(yearlyClusters)
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Yearly completed: ${yearlyClusters.size} clusters")
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Total: ${result.size} clusters")
        return result
    }
    /**
     * The merged score is the sum of the scores of the clusters that supplied at least one asset,
     * e.g. two daily clusters scored 3 and 4 give 7; highlightClusterIds keeps their ids in the
     * order each first supplied an asset.
     */
    private fun buildCluster(
        selectedResult: SelectedAssetsResult,
        periodType: String
    ): RawCluster {
        val totalScore = selectedResult.clusters.sumOf { it.score }
        val highlightClusterIds = selectedResult.clusters.map { it.clusterId }

        return RawCluster(
            assets = selectedResult.assets,
            score = totalScore,
            type = type,  // 使用策略自身类型
            metadata = mapOf(
                "recapType" to periodType,
                "clusterSource" to "COMBINED",
                "sourceClusterCount" to selectedResult.clusters.size,
                "highlightClusterIds" to highlightClusterIds
            )
        )
    }

    /**
     * 生成月度回顾
     *
     * **流程**：
     * 1. 扫描上月 1 日 00:00:00 至上月最后一毫秒的素材，按天聚类
     * 2. 已扫描过的月份直接跳过
     * 3. 从候选 cluster 中轮询随机抽取照片，凑满所需数量
     * 4. 校验：图片数量达标且天数覆盖超过阈值
     *
     * @param session 当前会话
     * @return 月度 Cluster 列表（合格时返回 1 个，不合格时返回空列表）
     */
    private suspend fun generateMonthly(session: AutoPickSession2): List<RawCluster> {
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Generating monthly recap")

        val currentTime = System.currentTimeMillis()
        paramsProvider?.params()

        // 扫描上一个自然月
        val now = Calendar.getInstance().apply { timeInMillis = currentTime }

        // 上月 1 日 00:00:00.000
        now.add(Calendar.MONTH, -1)
        // The month is stepped back before the day is set to 1, so a day such as the 31st is first
        // clamped into the previous month and then moved to its 1st at local midnight.
        now.set(Calendar.DAY_OF_MONTH, 1)
        now.set(Calendar.HOUR_OF_DAY, 0)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)

        val lastMonthStart = now.timeInMillis

        // 本月 1 日前 1 毫秒（上个月的结束边界）
        now.add(Calendar.MONTH, 1)
        // One month forward from that 1st is the current month's 1st at midnight, and 1 ms earlier
        // is the previous month's last millisecond, so the window is inclusive at both ends; e.g.
        // run in March it covers February 1 00:00:00.000 to February's last day 23:59:59.999.
        now.add(Calendar.MILLISECOND, -1)
        val lastMonthEnd = now.timeInMillis

        val periodType = PeriodType.MONTH
        // The key comes from the window start, e.g. a February window gives month_<year>-02,
        // because formatPeriodKey adds 1 to the 0-based Calendar month.
        val periodKey = formatPeriodKey(periodType, lastMonthStart)

        if (scannedRecapIds.contains(periodKey)) {
            Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Skip already scanned monthly: $periodKey")
            return emptyList()
        }

        // The month is marked before any assets are fetched, so a month that yields no valid recap
        // is not retried until reset.
        markScanned(periodKey)

        paramsProvider?.params()
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Monthly scan window: ${SimpleDateFormat("yyyy-MM-dd").format(lastMonthStart)} to ${SimpleDateFormat("yyyy-MM-dd").format(lastMonthEnd)}, enableLastMonthOnly=true")

        // Step 1：策略内 filter + 聚类，获得候选 cluster
        val dailyClusters = generateDaily(session, lastMonthStart, lastMonthEnd, "MONTH")
        // The sort by score descending below puts the best days first in each selection round, so
        // if the count is reached partway through a round, the lower-scored days are the ones that
        // give fewer assets.
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Monthly candidates: ${dailyClusters.size}")

        // 按得分降序排序
        val sortedClusters = dailyClusters.sortedByDescending { it.score }

        // Step 2：从候选 cluster 中抽取照片
        val selectedResult = selectDiverseAssets(config.requiredAssetCount, sortedClusters)

        // Step 3：硬规则校验（图片数量达标且天数覆盖超过阈值）
        val clusters = if (selectedResult.assets.size == config.requiredAssetCount) {
            // Checking for equality is enough because selectDiverseAssets never returns more than
            // requiredCount, so a shortfall means every pool ran dry. Coverage counts distinct
            // local midnights and must be strictly greater than minCoveredDays; e.g. with a
            // threshold of 10, assets from exactly 10 days are rejected and assets from 11 days
            // pass.
            val coveredDays = selectedResult.assets.map { asset ->
                val calendar = Calendar.getInstance()
                // 秒级时间戳转为毫秒
                val timestamp = asset.timestamp.let { if (it < 10_000_000_000L) it * 1000L else it }
                // Values below 10_000_000_000 are taken as seconds and scaled, e.g. 86_400 becomes
                // 86_400_000 ms; larger values are used as milliseconds.
                calendar.timeInMillis = timestamp
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.timeInMillis
            }.toSet().size

            if (coveredDays > config.minCoveredDays) {
                Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Monthly VALID: ${selectedResult.assets.size} assets, $coveredDays days, ${selectedResult.clusters.size} clusters")
                // 合格：汇总为一个 Cluster
                listOf(buildCluster(selectedResult, PeriodType.MONTH.name))
            } else {
                Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Monthly INVALID: $coveredDays days coverage (required>${config.minCoveredDays})")
                // 不合格：天数覆盖不足
                emptyList()
            }
        } else {
            // 不合格：图片数量不够
            Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Monthly INVALID: ${selectedResult.assets.size} assets (required=${config.requiredAssetCount})")
            emptyList()
        }
        if (clusters.isNotEmpty()) {
            // Counting happens only when a recap was produced; scanState comes from the base
            // class.
            val bucket = scanState?.bucket ?: TimeBucket.T1
            countBucket(bucket)
            Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Generated MONTH: $periodKey, bucket=$bucket")
        }

        return clusters
    }

    /**
     * 生成年度回顾
     *
     * **流程**：
     * 1. 仅在 12 月第四周起或 1 月生成
     * 2. 1 月扫描上一年，其余时间扫描当年 1 月 1 日 00:00:00 至 12 月 31 日 23:59:59
     * 3. 已扫描过的年份直接跳过
     * 4. 按天聚类后按月分桶，每月取照片最多的 cluster
     * 5. 从中轮询随机抽取照片，凑满所需数量
     * 6. 校验：图片数量达标且月份覆盖超过阈值
     *
     * @param session 当前会话
     * @return 年度 Cluster 列表（合格时返回 1 个，不合格时返回空列表）
     */
    private suspend fun generateYearly(session: AutoPickSession2): List<RawCluster> {
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Generating yearly recap")

        val currentTime = System.currentTimeMillis()
        paramsProvider?.params()

        // 判断是否在生成期内（12 月第四周起或 1 月）
        val currentMonth = Calendar.getInstance().apply {
            timeInMillis = currentTime
        }

        // Calendar.MONTH is 0-based, so 0 is January and 11 is December; WEEK_OF_MONTH follows the
        // calendar's first-day-of-week and minimal-days settings.
        val currentMonthValue = currentMonth.get(Calendar.MONTH)
        val currentWeek = currentMonth.get(Calendar.WEEK_OF_MONTH)

        // E.g. every day of January passes, a December day in week 4 or later passes, and any
        // other month is skipped.
        val isPlayWindow = currentMonthValue == 0 || (currentMonthValue == 11 && currentWeek >= 4)

        if (!isPlayWindow) {
            Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Yearly recap skipped - not in allowed period (Dec week4+ or Jan)")
            return emptyList()
        }

        paramsProvider?.params()

        // 1 月使用去年的时间窗口，否则使用当年
        val lastYear = Calendar.getInstance().apply {
            timeInMillis = currentTime
        }
        // In January the year is moved back one, so the window covers the whole previous year; in
        // December it covers the current year.
        if (lastYear.get(Calendar.MONTH) == 0) {  // 1 月
            lastYear.set(Calendar.YEAR, lastYear.get(Calendar.YEAR) - 1)
        }

        // 1 月 1 日 00:00:00.000
        lastYear.set(Calendar.MONTH, 0)
        // MONTH is set to 0 before DAY_OF_MONTH, which gives January 1 of the chosen year at local
        // midnight.
        lastYear.set(Calendar.DAY_OF_MONTH, 1)
        lastYear.set(Calendar.HOUR_OF_DAY, 0)
        lastYear.set(Calendar.MINUTE, 0)
        lastYear.set(Calendar.SECOND, 0)
        lastYear.set(Calendar.MILLISECOND, 0)
        val yearStart = lastYear.timeInMillis

        // 12 月 31 日 23:59:59.999
        lastYear.set(Calendar.MONTH, 11)
        // This is December 31 23:59:59.999 of the same year, so the window is the full calendar
        // year including its last millisecond.
        lastYear.set(Calendar.DAY_OF_MONTH, 31)
        lastYear.set(Calendar.HOUR_OF_DAY, 23)
        lastYear.set(Calendar.MINUTE, 59)
        lastYear.set(Calendar.SECOND, 59)
        lastYear.set(Calendar.MILLISECOND, 999)
        val yearEnd = lastYear.timeInMillis

        val periodType = PeriodType.YEAR
        // The key is year_<year> of yearStart, so a late-December run and a run in the following
        // January produce the same key, and whichever runs first stops the other.
        val periodKey = formatPeriodKey(periodType, yearStart)

        if (scannedRecapIds.contains(periodKey)) {
            Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Skip already scanned yearly: $periodKey")
            return emptyList()
        }

        // As in the monthly path, the year is marked before fetching, so an invalid year is not
        // retried until reset.
        markScanned(periodKey)

        paramsProvider?.params()
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Yearly scan window: ${SimpleDateFormat("yyyy-MM-dd").format(yearStart)} to ${SimpleDateFormat("yyyy-MM-dd").format(yearEnd)}, seasonalRestriction=true")

        // Step 1：策略内 filter + 聚类
        val dailyClusters = generateDaily(session, yearStart, yearEnd, "YEAR")
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Yearly candidates: ${dailyClusters.size}")

        // With no daily clusters there are no month buckets, so the year is rejected without a
        // draw.
        val clusters: List<RawCluster> = if (dailyClusters.isEmpty()) {
            emptyList()
        } else {
            // 按月分桶
            val monthBuckets = dailyClusters.groupBy { cluster ->
                val calendar = Calendar.getInstance()
                // MonthKey pairs the year with the 0-based month, so equal keys mean the same
                // calendar month.
                calendar.timeInMillis = cluster.timestamp()
                MonthKey(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
            }

            // Too few active months rejects the year before any random draw. Otherwise each
            // month's cluster with the most assets enters the draw, picked by size and not by
            // score, with ties going to the first in the bucket, in groupBy's first-seen month
            // order.
            Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Yearly buckets: ${monthBuckets.size} months")

            // 月份覆盖超过阈值为合格
            if (monthBuckets.size > config.minCoveredMonths) {
                // Step 2：每个月桶取照片最多的 cluster，再从中抽取照片
                val selectedResult = selectDiverseAssets(config.requiredAssetCount, monthBuckets.keys.toList().mapNotNull { key ->
                    monthBuckets[key]?.maxByOrNull { it.assets.size }
                })

                // Step 3：硬规则校验（图片数量达标且月份覆盖超过阈值）
                if (selectedResult.assets.size == config.requiredAssetCount) {
                    // Coverage is counted again over the chosen assets because a round can end
                    // before every month contributes; e.g. with 12 month pools and 10 required,
                    // the first round stops after 10 assets and leaves 2 months out.
                    val coveredMonths = selectedResult.assets.map { asset ->
                        val calendar = Calendar.getInstance()
                        // 秒级时间戳转为毫秒
                        val timestamp = asset.timestamp.let { if (it < 10_000_000_000L) it * 1000L else it }
                        calendar.timeInMillis = timestamp
                        MonthKey(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))
                    }.toSet().size

                    if (coveredMonths > config.minCoveredMonths) {
                        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Yearly VALID: ${selectedResult.assets.size} assets, $coveredMonths months, ${selectedResult.clusters.size} clusters")
                        // 合格：汇总为一个 Cluster
                        listOf(buildCluster(selectedResult, PeriodType.YEAR.name))
                    } else {
                        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Yearly INVALID: $coveredMonths months coverage (required>${config.minCoveredMonths})")
                        // 不合格：月份覆盖不足
                        emptyList()
                    }
                } else {
                    // 不合格：图片数量不够
                    Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Yearly INVALID: ${selectedResult.assets.size} assets (required=${config.requiredAssetCount})")
                    emptyList()
                }
            } else {
                // 不合格：月份覆盖不足
                Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Yearly INVALID: ${monthBuckets.size} months coverage (required>${config.minCoveredMonths})")
                emptyList()
            }
        }
        if (clusters.isNotEmpty()) {
            // As in the monthly path, the bucket count rises only when a recap is produced.
            val bucket = scanState?.bucket ?: TimeBucket.T1
            countBucket(bucket)
            Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] Generated YEAR: $periodKey, bucket=$bucket")
        }

        return clusters
    }

    /**
     * 按周期生成每日聚类
     *
     * @param session 当前会话
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param periodType 周期类型（MONTH / YEAR）
     * @return 每日聚类列表
     */
    private suspend fun generateDaily(
        session: AutoPickSession2,
        startTime: Long,
        endTime: Long,
        periodType: String
    ): List<RawCluster> {
        val config = config

        // 拉取时间窗口内经 L1 过滤的素材
        val filterResult = fetchPoolItems(session, startTime, endTime)
        val filtered = filterResult

        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] [$periodType] Filtered assets: ${filtered.size}")

        // Metrics 注入：记录过滤后剩余数量
        metricsRecorder?.onFilterApplied(
            candidateCount = filtered.size,  // 候选数与过滤后数量相同
            filteredCount = filtered.size,
            startTime = startTime,
            endTime = endTime
        )

        // An empty window reports onEmpty and returns before grouping, so onClustersBuilt runs
        // only when at least one asset was fetched.
        if (filtered.isEmpty()) {
            metricsRecorder?.onEmpty("$periodType: No assets in period or all filtered by L1")
            return emptyList()
        }

        // 按天分组
        val grouped = ClusterHelper.groupByDay(filtered)
        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] [$periodType] Grouped into ${grouped.size} days")

        // 计算平均每日照片数（max(clusterDays, 1)）
        val clusterDays = TimeUnit.MILLISECONDS.toDays(endTime - startTime).coerceAtLeast(1)
        // The window length is truncated to whole days and held at no less than 1 so the division
        // never uses zero; e.g. 300 assets over a window that toDays reports as 29 gives about
        // 10.34.
        val avgPerDay = filtered.size.toDouble() / clusterDays

        // 只保留照片数达到阈值的日期，每天一个 Cluster
        val qualifiedGroups = grouped.filter { it.value.size >= config.minAssetCount }
        // Days with fewer than minAssetCount assets are dropped, e.g. with a threshold of 5 a day
        // with 4 assets yields no cluster; each remaining day becomes its own cluster with
        // spanDays 1 and with startDay and endDay both set to that day's key from groupByDay.
        val clusters = qualifiedGroups.map { (dayStart, assets) ->
            val clusterDays = listOf(dayStart)
            RawCluster(
                assets = assets,
                score = ClusterHelper.weightedScore(assets, config.scoreWeightPhoto, config.scoreWeightVideo),
                type = type,  // 使用策略自身类型
                metadata = mapOf(
                    "recapType" to periodType,
                    "clusterSource" to "DAILY",
                    "spanDays" to clusterDays.size,
                    "startDay" to (clusterDays.firstOrNull() ?: 0L),
                    "endDay" to (clusterDays.lastOrNull() ?: 0L)
                )
            )
        }

        // Metrics 注入：记录 Cluster 构建结果
        // - avgPerDay: 计算出的平均每日照片数
        // - minPhotosThreshold: minAssetCount 阈值
        // - velocityScore: 固定为 1.0
        metricsRecorder?.onClustersBuilt(
            dayGroupsBeforeFilter = grouped.size,
            clusterCount = clusters.size,
            avgPerDay = avgPerDay,
            minPhotosThreshold = config.minAssetCount.toDouble(),
            velocityScore = 1.0
        )

        Logger6.logTo(LogTag3.AUTO_PICK, "AutoPick-RecapCluster", "[Recap] [$periodType] Daily clusters: ${clusters.size}")

        return clusters
    }
    
    /**
     * 格式化周期键（用于去重）
     */
    private fun formatPeriodKey(periodType: PeriodType, timestamp: Long): String {
        // The default Calendar time zone is used, as in the window computations, so the key names
        // the local month or year of the window start.
        val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
        return when (periodType) {
            PeriodType.MONTH -> {
                val year = calendar.get(Calendar.YEAR)
                // Adding 1 to the 0-based month and padding to two digits turns January into 01
                // and October into 10.
                val month = calendar.get(Calendar.MONTH) + 1
                "month_$year-${month.toString().padStart(2, '0')}"
            }
            PeriodType.YEAR -> {
                val year = calendar.get(Calendar.YEAR)
                "year_$year"
            }
        }
    }

    /**
     * selectDiverseAssets lives in the companion object and reads only its arguments, so it holds
     * no generator state.
     */
    companion object {
        /**
         * 多样化选择照片
         *
         * **算法**：
         * 1. 为每个 Cluster 创建独立的照片池（拷贝）
         * 2. 移除空池
         * 3. 轮询各池，每个池随机取出一张照片
         * 4. 去重：跳过已被选中的照片
         * 5. 每轮结束后只保留非空池
         * 6. 直到选够数量或所有池空
         *
         * @param requiredCount 需要的照片数量
         * @param clusters 候选聚类列表
         * @return 选中的照片及其原始聚类信息
         */
        fun selectDiverseAssets(
            requiredCount: Int,
            clusters: List<RawCluster>
        ): SelectedAssetsResult {
            // Step 1: 构建 Cluster 池
            val clusterAssetPools = clusters.map { cluster ->
                ClusterAssetPool(cluster, cluster.assets.toMutableList())
            }.toMutableList()

            // Step 2: 轮询挑选（移除空池）
            clusterAssetPools.removeAll { it.assets.isEmpty() }

            // Each pool holds a new list copied from its cluster's assets, so drawing from a pool
            // never changes the input clusters.
            val selectedAssets = mutableListOf<AutoPickAsset>()
            // Ids come from the MediaModel cast, so media that appears in two clusters is picked
            // only once.
            val selectedIds = mutableSetOf<Any>()  // ID 去重，使用 MediaModel 的 id 保证唯一性
            val selectedClusterIds = mutableSetOf<String>()
            val selectedClusters = mutableListOf<RawCluster>()

            // Each outer pass is one round in which every live pool gives at most one new asset.
            // E.g. required 5, pool A with 3 distinct assets and pool B with 1: round 1 takes one
            // from A and one from B, B is then dropped, and rounds 2 and 3 take from A; the pools
            // run out at 4 assets, so the callers reject the result.
            while (selectedAssets.size < requiredCount && clusterAssetPools.isNotEmpty()) {
                val iterator = clusterAssetPools.iterator()
                val remaining = mutableListOf<ClusterAssetPool>()

                while (iterator.hasNext()) {
                    // Stopping mid-round keeps the result at no more than requiredCount; pools not
                    // reached in that round are not carried over, and the outer loop ends at the
                    // same time.
                    if (selectedAssets.size >= requiredCount) break

                    val pool = iterator.next()

                    // 随机选择一个 index 并移除，直到找到未被选中过的照片
                    while (pool.assets.isNotEmpty()) {
                        // A random index is drawn and removed. If that asset's id was already
                        // picked, the asset is discarded and another is drawn, so one turn may use
                        // up several assets but adds at most one.
                        val randomIndex = (0 until pool.assets.size).random()
                        val asset = pool.assets.removeAt(randomIndex)

                        // 去重：使用 MediaModel 的 id 保证唯一性
                        val assetId = (asset.mediaModel as MediaModel).id
                        if (selectedIds.add(assetId)) {
                            selectedAssets.add(asset)

                            // 记录原始 Cluster（去重）
                            val clusterId = pool.cluster.clusterId
                            // Each cluster that supplies an asset is recorded once, in the order
                            // it first supplied one.
                            if (selectedClusterIds.add(clusterId)) {
                                selectedClusters.add(pool.cluster)
                            }
                            break
                        }
                    }

                    // 仍有照片的池保留到下一轮
                    if (pool.assets.isNotEmpty()) {
                        // Empty pools are dropped here, including pools drained only by
                        // duplicates, and get no further turns.
                        remaining.add(pool)
                    }
                }

                // Step 3: 只保留非空池（重新赋值）
                clusterAssetPools.clear()
                // The same list object is refilled, so the outer while condition checks the
                // surviving pools.
                clusterAssetPools.addAll(remaining)
            }

            return SelectedAssetsResult(selectedAssets, selectedClusters)
        }
    }

    /**
     * 召回时无需额外处理
     */
    override fun maybeTriggerRecall() {}
}
