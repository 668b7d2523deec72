/*
 * Produces daily clusters, meaning days whose asset count stands well above a local average, by
 * walking through time buckets page by page. nextCluster first serves clusters already queued in
 * pendingClusters. When the queue is empty, it skips buckets whose quota is used up, then calls
 * produceClusters. produceClusters fetches assets for the bucket's date range, groups them by day
 * and month, and keeps days that reach a threshold taken from three-month averages. Paging state
 * lives in currentPage, currentBucket, bucketCounts and scannedBuckets, and it starts from the
 * persisted consumed position. Once exhausted is set, nextCluster only drains the queue and then
 * returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.component.strategy.state.ThemePoolPersistentState
import java.util.Calendar
import kotlin.math.ceil

class DailyProducer(
    state: ThemePoolPersistentState?,
    config: ProducerConfig,
    private val assetSource: AssetSource,
) {
    /**
     * Falls back to a fresh state when none is passed, and may be replaced by a pruned copy in
     * init. Its consumedDayTimestamps decide which days are never offered again.
     */
    public var persistentState: ThemePoolPersistentState = state ?: ThemePoolPersistentState()
    private val bucketPolicy = BucketPolicy.DEFAULT

    /**
     * The starting page and bucket are overwritten in init from the persisted consumed position.
     */
    private var currentPage = 1
    private var currentBucket: TimeBucket = TimeBucket.T1
    /**
     * Uses of each bucket on the current page: the number of clusters selected, or 1 for a scan
     * that yields none. Compared against the policy quota and cleared on a page change.
     */
    private val bucketCounts = mutableMapOf<TimeBucket, Int>()
    /**
     * Clusters found per bucket on the current page, kept before the quota cut. Entries are
     * removed as they are served, and checkExhaustion reads empty lists as nothing left.
     */
    private val scannedBuckets = mutableMapOf<TimeBucket, MutableList<ClusterResult>>()

    /**
     * Clusters already produced and not yet returned; nextCluster serves these before scanning
     * again.
     */
    private var pendingClusters: List<ClusterResult> = emptyList()
    /**
     * Never reset once set, so every later nextCluster call with an empty queue returns null.
     */
    private var exhausted = false

    /**
     * Called with the duration of each asset fetch in milliseconds.
     */
    var fetchTimeListener: ((Long) -> Unit)? = null

    init {
        currentPage = persistentState.consumedPage
        currentBucket = persistentState.consumedBucket()
        bucketCounts.clear()
        Logger.d("AutoPick-DailyProducer", "[Producer][Daily] syncToConsumedPosition page=$currentPage bucket=$currentBucket")

        // The state is pruned and saved only when at least one cooldown key has expired at the
        // current time.
        val expired = persistentState.expiredCooldownKeys(System.currentTimeMillis())
        if (expired.isNotEmpty()) {
            persistentState = persistentState.prune()
            PersistenceHelper.saveState(config.candidateSource, persistentState)
            Logger.d("AutoPick-DailyProducer", "[Producer][Daily] cleanupCooldownRecords cleaned=${expired.size}")
        }
    }

    /**
     * Acts only from page 3 on and only on the last bucket of that page. It sets exhausted when
     * every bucket with a positive quota has no scanned clusters left; a bucket that was never
     * scanned counts as empty.
     */
    private fun checkExhaustion() {
        if (currentPage < 3 || currentBucket != TimeBucket.bucketsForPage(currentPage).lastOrNull()) return
        for (b in TimeBucket.bucketsForPage(currentPage)) {
            if (bucketPolicy.quotaFor(currentPage, b) > 0) {
                val list = scannedBuckets[b] ?: emptyList()
                if (list.isNotEmpty()) return
            }
        }
        exhausted = true
        Logger.w("AutoPick-DailyProducer", "[Producer][Daily] EXHAUSTED page=$currentPage bucket=$currentBucket (no more assets)")
        Logger.i(
            "AutoPick-DailyProducer", "[Producer][Daily] FULL_RECALL_READY " +
                    "page=$currentPage bucket=$currentBucket"
        )
    }

    private fun bucketCount(): Int = bucketCounts[currentBucket] ?: 0

    /**
     * Runs the exhaustion check before moving. Moving to a new page clears the per-page counts and
     * scans. When nextTier returns null, it wraps to page 1's first bucket without clearing them.
     */
    private fun advanceBucket() {
        checkExhaustion()
        if (exhausted) return

        val fromPage = currentPage
        val fromBucket = currentBucket

        val next = TimeBucket.nextTier(currentPage, currentBucket)
        if (next != null) {
            if (next.first != currentPage) {
                bucketCounts.clear()
                scannedBuckets.clear()
            }
            currentPage = next.first
            currentBucket = next.second
            Logger.i("AutoPick-DailyProducer", "[Producer][Daily] MOVE page=$fromPage bucket=$fromBucket -> page=$currentPage bucket=$currentBucket")
            if (currentPage != fromPage) {
                Logger.i("AutoPick-DailyProducer", "[Producer][Daily] BATCH_SWITCH page=$fromPage " +
                        "-> page=$currentPage resetBucket=$currentBucket")
            }
        } else {
            currentPage = 1
            currentBucket = TimeBucket.bucketsForPage(1).first()
        }
    }

    /**
     * Clamped at zero, so a count above the quota reads as no quota left rather than a negative
     * value.
     */
    private fun remainingQuota(): Int = maxOf(0, bucketPolicy.quotaFor(currentPage, currentBucket) - bucketCount())

    /**
     * Returns the next cluster, or null when exhausted or when the current bucket scan found
     * nothing; a null is not always final.
     */
    suspend fun nextCluster(): ClusterResult? {
        if (pendingClusters.isNotEmpty()) {
            val cluster = pendingClusters.first()
            pendingClusters = pendingClusters.drop(1)
            // The served cluster's day is dropped from scannedBuckets so it no longer counts as a
            // leftover for exhaustion.
            removeClusterFromScannedBuckets(cluster)
            return cluster
        }

        // Exhaustion is checked only once the current bucket has been used at least once.
        if (bucketCount() > 0) checkExhaustion()
        if (exhausted) return null

        // Skips full buckets; advanceBucket may set exhausted, which ends the loop.
        while (remainingQuota() <= 0 && !exhausted) advanceBucket()

        val clusters = produceClusters()
        val cluster = clusters.firstOrNull()
        if (cluster != null) {
            // produceClusters stored all the results as pending; this replaces that list with
            // everything but the returned first one.
            pendingClusters = clusters.drop(1)
            removeClusterFromScannedBuckets(cluster)
        } else if (!exhausted) {
            advanceBucket()
        }
        return cluster
    }

    private suspend fun produceClusters(): List<ClusterResult> {
        val (scanStart, scanEnd) = currentBucket.getDateRange(System.currentTimeMillis())
        Logger.i(
            "AutoPick-DailyProducer", "[Producer][Daily] SCAN page=$currentPage " +
                    "bucket=$currentBucket range=[$scanStart,$scanEnd]"
        )

        val fetchStart = System.currentTimeMillis()
        val result = assetSource.fetchAssets(scanStart, scanEnd)
        val l1Assets = result.assets
        val l1Trace = result.trace
        val fetchMs = System.currentTimeMillis() - fetchStart
        fetchTimeListener?.invoke(fetchMs)

        // An empty fetch still counts as one use of the bucket, so repeated empty scans use up its
        // quota.
        if (l1Assets.isEmpty()) {
            val nextCount = bucketCount() + 1
            bucketCounts[currentBucket] = nextCount
            pendingClusters = emptyList()
            Logger.i(
                "AutoPick-DailyProducer", "[Producer][Daily] RESULT page=$currentPage bucket=$currentBucket " +
                        "l1=0 clusters=0 quota=${remainingQuota()}"
            )
            return emptyList()
        }

        val generated: List<ClusterResult>
        if (l1Assets.isEmpty()) {
            Logger.d("AutoPick-ClusterGen", "[generateDailyClusters] Empty assets, returning empty list")
            generated = emptyList()
        } else {
            // The later of the two bounds is used as the range end, so the arguments are treated
            // as a normalized range.
            val rangeEnd = maxOf(scanStart, scanEnd)
            if (scanStart > scanEnd) {
                Logger.d("AutoPick-ClusterGen", "[generateDailyClusters] WARNING: Invalid date range, auto-normalized")
            }
            Logger.d("AutoPick-ClusterGen", "[generateDailyClusters] START: assets=${l1Assets.size}")
            val assetsByDay = ClusterUtils.groupByDay(l1Assets)
            Logger.d("AutoPick-ClusterGen", "[generateDailyClusters] Grouped by day: ${assetsByDay.size} days with assets")
            if (assetsByDay.isEmpty()) {
                generated = emptyList()
            } else {
                val assetsByMonth = LinkedHashMap<MonthKey, MutableList<MediaAsset>>()
                for ((day, dayAssets) in assetsByDay) {
                    assetsByMonth.getOrPut(ClusterUtils.monthOf(day)) { ArrayList() }.addAll(dayAssets)
                }
                Logger.d("AutoPick-ClusterGen", "[generateDailyClusters] Grouped by month: ${assetsByMonth.size} months")

                // Average assets per day over windows of three consecutive months, newest first
                val months = assetsByMonth.keys.sorted()
                val windows: List<MonthWindow>
                if (months.isEmpty()) {
                    windows = emptyList()
                } else {
                    val windowList = ArrayList<MonthWindow>()
                    windows = windowList
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = rangeEnd
                    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                    // Windows are built from the newest month backward in steps of three, and only
                    // full windows are kept. With 7 months (indices 0 to 6), the windows are 6,5,4
                    // and 3,2,1; month 0 falls into no window.
                    for (i in months.size - 1 downTo 2 step 3) {
                        val windowMonths = listOf(months[i], months[i - 1], months[i - 2])
                        var totalDays = 0
                        var totalAssets = 0
                        for (month in windowMonths) {
                            totalAssets += assetsByMonth[month]?.size ?: 0
                            // The day count for each month comes from ClusterUtils.countDays,
                            // given the range end and its day of month.
                            totalDays += ClusterUtils.countDays(month, dayOfMonth, rangeEnd)
                        }
                        // A window with zero counted days gets an average of 0.0, which leaves the
                        // threshold at its minimum.
                        val average = if (totalDays > 0) totalAssets.toDouble() / totalDays else 0.0
                        windowList.add(MonthWindow(windowMonths, average, totalAssets, totalDays))
                    }
                }
                for (window in windows) {
                    val monthsText = window.months.joinToString(", ") { "${it.year}-${it.month}" }
                    Logger.d(
                        "AutoPick-ClusterGen", "[generateDailyClusters] 3-month window: [$monthsText], " +
                                "totalAssets=${window.totalAssets}, totalDays=${window.totalDays}, " +
                                "avg=${"%.2f".format(window.average)}"
                    )
                }

                val dailyClusters = ArrayList<ClusterResult>()
                for ((day, dayAssets) in assetsByDay) {
                    val month = ClusterUtils.monthOf(day)
                    var windowAverage: Double? = null
                    // Windows do not overlap, so at most one contains a given month.
                    for (window in windows) {
                        if (window.months.contains(month)) {
                            windowAverage = window.average
                            break
                        }
                    }
                    // Months outside every full window fall back to the average over all months
                    val average = windowAverage ?: run {
                        // The fallback is recomputed for each day whose month is not covered by a
                        // window.
                        val allMonths = assetsByMonth.keys.sorted()
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = rangeEnd
                        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                        var totalDays = 0
                        var totalAssets = 0
                        for (m in allMonths) {
                            totalAssets += assetsByMonth[m]?.size ?: 0
                            totalDays += ClusterUtils.countDays(m, dayOfMonth, rangeEnd)
                        }
                        Logger.d(
                            "AutoPick-ClusterGen", "[findWindowAverage] Fallback for ${month.year}-${month.month}: " +
                                    "using all ${allMonths.size} months, totalAssets=$totalAssets, totalDays=$totalDays"
                        )
                        if (totalDays > 0) totalAssets.toDouble() / totalDays else 0.0
                    }
                    // The threshold is three times the average rounded up, never below 5. An
                    // average of 1.2 gives ceil(3.6)=4, so the threshold is 5; an average of 2.5
                    // gives 8.
                    val threshold = maxOf(ceil(3.0 * average).toInt(), 5)
                    val count = dayAssets.size
                    if (count >= threshold) {
                        val score = ClusterUtils.calculateScore(dayAssets)
                        // The day timestamp stored here is the key used later for consumed-day
                        // filtering, sorting and scannedBuckets removal.
                        val metadata = mapOf<String, Any>(
                            "dayTimestamp" to day,
                            "dailyAverage" to average,
                            "threshold" to threshold
                        )
                        dailyClusters.add(
                            ClusterResult(
                                assets = dayAssets,
                                score = score,
                                type = ClusterType.DAILY,
                                metadata = metadata
                            )
                        )
                        Logger.d(
                            "AutoPick-ClusterGen", "[generateDailyClusters] Day ${ClusterUtils.formatDay(day)}: " +
                                    "count=$count, windowAvg=${"%.2f".format(average)}, threshold=$threshold, " +
                                    "VALID -> cluster score=${"%.2f".format(score)}"
                        )
                    } else {
                        Logger.d(
                            "AutoPick-ClusterGen", "[generateDailyClusters] Day ${ClusterUtils.formatDay(day)}: " +
                                    "count=$count, windowAvg=${"%.2f".format(average)}, threshold=$threshold, SKIP"
                        )
                    }
                }
                // Sorted by score, highest first.
                generated = dailyClusters.sortedWith(compareByDescending<ClusterResult> { it.score })
                Logger.d(
                    "AutoPick-ClusterGen",
                    "[generateDailyClusters] Result: ${l1Assets.size} assets -> ${generated.size} clusters"
                )
            }
        }

        // Drops days already consumed, and any cluster whose dayTimestamp is missing or not a
        // Long.
        val dayFiltered = generated.filter { cluster ->
            val timestamp = (cluster.metadata["dayTimestamp"] as? Long)
                ?: return@filter false
            timestamp !in persistentState.consumedDayTimestamps
        }
        // Sorted again after filtering, with equal scores ordered so the newer day comes first.
        val sorted = dayFiltered.sortedWith(compareByDescending<ClusterResult> { it.score }
            .thenByDescending { (it.metadata["dayTimestamp"] as? Long) ?: 0L })
        val quota = remainingQuota()
        // Takes at most the remaining quota; a quota of 0 selects nothing.
        val selected = sorted.take(quota)
        Logger.i("AutoPick-DailyProducer", "[Producer][Daily] RESULT page=$currentPage bucket=$currentBucket " +
                "l1=${l1Assets.size} clusters=${selected.size} quota=$quota")
        // Copies each selected cluster with page, bucket name and, when present, the fetch trace
        // added to its metadata.
        val enriched = selected.map { cluster ->
            val metadata = cluster.metadata
                .toMutableMap<String, Any>()
                .apply {
                    put("page", currentPage)
                    put("timeBucket", currentBucket.name)
                    if (l1Trace != null) put("l1Trace", l1Trace)
                }

            ClusterResult(
                assets = cluster.assets,
                score = cluster.score,
                type = cluster.type,
                metadata = metadata
            )
        }

        // A scan that selects nothing still counts as 1. For example, with a quota of 3, two
        // fruitless scans leave a count of 2.
        val addedCount = if (enriched.isEmpty()) 1 else enriched.size
        val nextCount = bucketCount() + addedCount
        bucketCounts[currentBucket] = nextCount
        // Holds all enriched clusters, including the first; nextCluster then stores only the rest.
        pendingClusters = enriched
        val bucketList = scannedBuckets.getOrPut(currentBucket) { mutableListOf() }
        // The whole sorted list is recorded, not just the selection, so clusters beyond the quota
        // keep checkExhaustion from firing.
        bucketList.addAll(sorted)
        return enriched
    }

    /**
     * Matches by the string form of dayTimestamp and does nothing for clusters without one. It
     * removes every match in the first bucket that has any, then stops.
     */
    private fun removeClusterFromScannedBuckets(cluster: ClusterResult) {
        val timestamp = cluster.metadata["dayTimestamp"]?.toString() ?: return
        for ((bucket, results) in scannedBuckets.entries.toList()) {
            val iterator = results.iterator()
            var removed = false
            while (iterator.hasNext()) {
                if (iterator.next().metadata["dayTimestamp"]?.toString() == timestamp) {
                    iterator.remove()
                    removed = true
                }
            }
            if (removed) {
                Logger.d(
                    "AutoPick-DailyProducer",
                    "[Producer][Daily] removeClusterFromScannedBuckets bucket=$bucket"
                )
                return
            }
        }
    }
}
