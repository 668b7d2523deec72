/*
 * Builds "on this day" clusters. For each earlier year up to a configured limit, it fetches pool
 * items captured on today's month and day in that year and keeps only years that have assets. The
 * kept years are sorted and capped, and each year's assets are downsampled and scored into a
 * RawCluster. fetchClusters returns them all at once. buildCvFlow emits them one by one, but first
 * skips the whole run if the persisted last-shown date equals today's normalized date.
 * recordConsumption writes that date and reset clears it, so the order of consume and reset calls
 * decides whether the flow yields anything today.
 */
package app.ui

import com.bytedance.ilasdk.jni.ScanPriority

import java.util.Calendar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnThisDayClusterStrategy : ThemePoolStrategy() {

    private val config: OnThisDayStrategyConfig = OnThisDayStrategyConfig.DEFAULT

    override val name: String = "OnThisDayCluster"

    override val type: StrategyType = StrategyType.ON_THIS_DAY

    override val sourceKind: ComponentSourceKind = ComponentSourceKind.CAPTURE_DATE

    override val scanPriorityEnum: ScanPriority = ScanPriority.kScanPriHeight

    override val poolCapacity: Int = 1

    /**
     * Returns the inherited recallPending flag; the empty maybeTriggerRecall override in this
     * class never changes it.
     */
    override fun isActive(): Boolean = recallPending

    override fun reset() {
        super.reset()
        // Writing 0L, the same default that buildCvFlow passes to getLong, makes the store look as
        // if nothing was ever shown.
        ThemePoolPersistentStore.keva().storeLong(KEY_LAST_SHOWN_DATE, 0L)
        LM.log(LogChannel.DEFAULT, KEVA_TAG, "[ON_THIS_DAY] Cleared last shown date for recall")
        LM.log(LogChannel.DEFAULT, TAG, "[OnThisDay] resetForRecall: cleared lastShownDate from Keva")
    }

    override fun recordConsumption(result: RawCluster) {
        super.recordConsumption(result)
        // Stored in the same normalized form that buildCvFlow compares with ==, so both sides must
        // keep using DateHelper.normalizeMillis.
        val normalizedDate = DateHelper.normalizeMillis(System.currentTimeMillis())
        ThemePoolPersistentStore.keva().storeLong(KEY_LAST_SHOWN_DATE, normalizedDate)
        LM.log(
            LogChannel.DEFAULT,
            KEVA_TAG,
            "[ON_THIS_DAY] Recorded shown date: ${normalizedDate}"
        )
        LM.log(
            LogChannel.DEFAULT,
            TAG,
            "[OnThisDay] Marked as shown today, won't appear again until tomorrow"
        )
    }

    override fun maybeTriggerRecall() {
    }

    /**
     * Unlike buildCvFlow, this path does not read the last-shown date, so it produces clusters
     * even if one was already shown today.
     */
    override suspend fun fetchClusters(scope: StrategyContext): List<RawCluster> {
        LM.log(LogChannel.DEFAULT, TAG, "[OnThisDay] Starting year scan...")

        val todayCalendar = Calendar.getInstance()
        val todayYear = todayCalendar.get(Calendar.YEAR)
        val todayMonth = todayCalendar.get(Calendar.MONTH)
        val todayDay = todayCalendar.get(Calendar.DAY_OF_MONTH)

        LM.log(
            LogChannel.DEFAULT,
            TAG,
            "[OnThisDay] Today: $todayYear-${todayMonth + 1}-$todayDay"
        )

        val yearlyCandidates = scanYears(scope, todayYear, todayMonth, todayDay)
        if (yearlyCandidates.isEmpty()) {
            LM.log(LogChannel.DEFAULT, TAG, "[OnThisDay] No candidates found")
            return emptyList()
        }

        // The inner compareBy returns 0 for every candidate, so it never breaks ties. Because
        // sortedWith is stable, candidates the outer comparators treat as equal keep scanYears'
        // order, newest year first.
        val comparator = LastClusterFirstComparator(todayYear, compareBy { _ -> 0 })
        val ordered = ClusterOrderComparator(comparator, this, todayYear)
        val selected = yearlyCandidates
            .sortedWith(ordered)
            .take(config.maxOutputClusters)

        val result = selected.map { candidate ->
            val sampled = downsample(config.maxAssetsPerYear, candidate.assets)
            val score = ClusterHelper.weightedScore(
                sampled,
                config.scoreWeightPhoto,
                config.scoreWeightVideo
            )
            // Example: today in 2025 with a 2015 candidate gives yearOffset 10 and milestoneLevel
            // 2. originalCount is the size before downsampling.
            val metadata = mapOf(
                "year" to candidate.year,
                "originalCount" to candidate.assets.size,
                "yearOffset" to (todayYear - candidate.year),
                "milestoneLevel" to milestoneLevel(candidate.year, todayYear)
            )
            RawCluster(
                assets = sampled,
                signature = score,
                type = type,
                metadata = metadata
            )
        }

        LM.log(
            LogChannel.DEFAULT,
            TAG,
            "[OnThisDay] Generated ${result.size} clusters"
        )

        return result
    }

    override fun buildCvFlow(scope: StrategyContext): Flow<RawCluster> = flow {
        LM.log(LogChannel.DEFAULT, TAG, "[OnThisDay] Starting year scan... (Flow)")

        val now = System.currentTimeMillis()
        val normalizedToday = DateHelper.normalizeMillis(now)
        val lastShown = ThemePoolPersistentStore.keva().getLong(KEY_LAST_SHOWN_DATE, 0L)
        // Only an exact match skips the run, so a stored 0 or any earlier day lets the scan
        // proceed.
        if (lastShown == normalizedToday) {
            LM.log(LogChannel.DEFAULT, TAG, "[OnThisDay] Already shown today, skipping")
            return@flow
        }

        val todayCalendar = Calendar.getInstance()
        val todayYear = todayCalendar.get(Calendar.YEAR)
        val todayMonth = todayCalendar.get(Calendar.MONTH)
        val todayDay = todayCalendar.get(Calendar.DAY_OF_MONTH)

        LM.log(
            LogChannel.DEFAULT,
            TAG,
            "[OnThisDay] Today: $todayYear-${todayMonth + 1}-$todayDay"
        )

        val yearlyCandidates = scanYears(scope, todayYear, todayMonth, todayDay)
        if (yearlyCandidates.isEmpty()) {
            LM.log(LogChannel.DEFAULT, TAG, "[OnThisDay] No candidates found")
            return@flow
        }

        val comparator = LastClusterFirstComparator(todayYear, compareBy { _ -> 0 })
        // The outer instance is named explicitly because a bare this inside the flow builder would
        // refer to the FlowCollector.
        val ordered = ClusterOrderComparator(comparator, this@OnThisDayClusterStrategy, todayYear)
        val selected = yearlyCandidates
            .sortedWith(ordered)
            .take(config.maxOutputClusters)

        // Counts emitted clusters only for the completion log.
        var emitted = 0
        selected.forEach { candidate ->
            val sampled = downsample(config.maxAssetsPerYear, candidate.assets)
            val score = ClusterHelper.weightedScore(
                sampled,
                config.scoreWeightPhoto,
                config.scoreWeightVideo
            )
            val metadata = mapOf(
                "year" to candidate.year,
                "originalCount" to candidate.assets.size,
                "yearOffset" to (todayYear - candidate.year),
                "milestoneLevel" to milestoneLevel(candidate.year, todayYear)
            )
            emit(
                RawCluster(
                    assets = sampled,
                    signature = score,
                    type = type,
                    metadata = metadata
                )
            )
            emitted++
        }

        LM.log(
            LogChannel.DEFAULT,
            TAG,
            "[OnThisDay] Flow complete: emitted $emitted clusters"
        )
    }

    private suspend fun scanYears(
        scope: StrategyContext,
        todayYear: Int,
        todayMonth: Int,
        todayDay: Int
    ): List<YearClusterCandidate> {
        val candidates = mutableListOf<YearClusterCandidate>()
        val calendar = Calendar.getInstance()

        // Offsets start at 1, so the current year is never scanned. Candidates come out in
        // descending year order.
        for (offset in 1..config.maxYearsBack) {
            val targetYear = todayYear - offset

            // Clearing drops every field left from the previous iteration, so only the date set
            // below and midnight remain.
            calendar.clear()
            calendar.set(targetYear, todayMonth, todayDay, 0, 0, 0)
            calendar.set(Calendar.MILLISECOND, 0)

            // A lenient Calendar rolls an impossible date forward. For example, Feb 29 in a
            // non-leap year becomes Mar 1, so the month check fails and that year is skipped,
            // while 2020 is still kept.
            if (calendar.get(Calendar.MONTH) != todayMonth ||
                calendar.get(Calendar.DAY_OF_MONTH) != todayDay
            ) {
                LM.log(
                    LogChannel.DEFAULT,
                    TAG,
                    "[OnThisDay] Skipping invalid date: $targetYear-${todayMonth + 1}-$todayDay"
                )
                continue
            }

            val dayStart = calendar.timeInMillis
            // Adding one calendar day gives the next midnight, so the range covers exactly that
            // local day even when the day is not 24 hours long.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val dayEnd = calendar.timeInMillis

            LM.log(
                LogChannel.DEFAULT,
                TAG,
                "[OnThisDay] Scanning year $targetYear (range: $dayStart ~ $dayEnd)"
            )

            // dayStart and dayEnd are epoch milliseconds for local midnight of the target date and
            // of the following day.
            val assets = fetchPoolItems(scope, dayStart, dayEnd)

            LM.log(
                LogChannel.DEFAULT,
                TAG,
                "[OnThisDay] Year $targetYear: ${assets.size} filtered assets"
            )

            // The same asset count is passed as both count arguments.
            metricsRecorder?.report(assets.size, assets.size, dayStart, dayEnd)

            // Empty years are only noted, not added, so fetchClusters and buildCvFlow see only
            // years that have assets.
            if (assets.isNotEmpty()) {
                candidates.add(
                    YearClusterCandidate(
                        year = targetYear,
                        assets = assets
                    )
                )
            } else {
                metricsRecorder?.note("Year $targetYear: No assets or all filtered")
            }
        }

        LM.log(
            LogChannel.DEFAULT,
            TAG,
            "[OnThisDay] Found ${candidates.size} year candidates"
        )
        return candidates
    }

    /**
     * Offsets 10, 20 and 30 give 2, offsets 5, 15 and 25 give 1, and anything else gives 0. The
     * offset > 0 guards keep an offset of 0 at level 0 even though 0 % 10 == 0.
     */
    private fun milestoneLevel(clusterYear: Int, currentYear: Int): Int {
        val offset = currentYear - clusterYear
        if (offset < 0) return 0
        return when {
            offset > 0 && offset % 10 == 0 -> 2
            offset > 0 && offset % 5 == 0 -> 1
            else -> 0
        }
    }

    /**
     * Lists at or under the limit are returned as they are. Longer lists keep the limit
     * earliest-captured assets. For example, 50 assets with a limit of 20 keep the 20 oldest by
     * captureTime.
     */
    private fun downsample(limit: Int, assets: List<AutoPickAsset>): List<AutoPickAsset> {
        if (assets.size <= limit) {
            return assets
        }

        LM.log(
            LogChannel.DEFAULT,
            TAG,
            "[OnThisDay] Downsampling ${assets.size} assets to $limit"
        )

        return assets
            .sortedBy { it.captureTime }
            .take(limit)
    }

    companion object {
        /**
         * This key is shared by reset, recordConsumption and the skip check in buildCvFlow.
         */
        private const val KEY_LAST_SHOWN_DATE = "on_this_day_last_shown_date"
        private const val TAG = "AutoPick-OnThisDayCluster"
        private const val KEVA_TAG = "AutoPick-ThemePoolKeva"
    }
}
