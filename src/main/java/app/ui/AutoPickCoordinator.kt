/*
 * Picks the next card to show from several consumers, each offering at most one candidate cluster,
 * and records what was picked. pickNext gathers each consumer's unshown candidate and drops
 * clusters whose day range overlaps a higher-scored one. It then asks PickState to choose, with
 * fallbacks, sets up the chosen theme through the consumer that offered it, updates PickState's
 * streak and bucket counters, and builds a PickResult with a title and a dated subtitle. shownIds,
 * history and results grow across calls until reset clears them together with the PickState
 * counters.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.first

class AutoPickCoordinator(
    val consumers: List<PickConsumer>,
    val pickState: PickState,
) {

    /**
     * Theme ids already returned by pickNext; candidates with these ids are skipped here and in
     * both availability queries.
     */
    val shownIds = mutableSetOf<String>()
    val history = mutableListOf<PickHistoryEntry>()
    val results = mutableListOf<PickResult>()

    /**
     * May be null, in which case no pick notification is sent.
     */
    val listener: AutoPickListener? = pluggableSpi(AutoPickListener::class.java)

    /**
     * Because limit returns to 0, the next pickNext waits at the first-slot gate again.
     */
    fun reset() {
        shownIds.clear()
        history.clear()
        results.clear()
        pickState.lastType = null
        pickState.typeStreak = 0
        pickState.reverseStreak = 0
        pickState.recapStreak = 0
        pickState.limit = 0
        pickState.bucketCounts.clear()
    }

    suspend fun waitForNormalStrategy() {
        // Only DAILY, DAILY_FAST, WEEKLY and REVERSE consumers are gated; with none of them
        // present the gate returns at once.
        val normalConsumers = consumers.filter { it.type in PRIMARY_CONSUMER_TYPES }
        if (normalConsumers.isEmpty()) return
        // A single primary consumer that has left Pending is enough to skip the wait.
        if (normalConsumers.any { it.state.value !is ConsumerState.Pending }) {
            Logger.w(LogChannel.DEFAULT, "AutoPick-ConsumerCoordinator", "[Gate] Normal strategy already ready, skip wait")
            return
        }
        // A setting that is not positive falls back to 60000, so 0 or -5 both give a 60 s wait.
        val timeoutMs = SettingsProvider.instance().getGeneralPluginInt(
            31744,
            60000,
            "auto_pick_first_slot_gate_timeout_ms",
            true,
        ).toLong().takeIf { it > 0 } ?: 60000L
        // Consumers are awaited one after another, so the timeout covers the whole sequence rather
        // than each consumer. A null result is logged as a timeout, and picking continues either
        // way.
        val readyResult = TimeoutHelper.runWithTimeout(timeoutMs) {
            normalConsumers.forEach { consumer ->
                consumer.state.first { it !is ConsumerState.Pending }
            }
        }
        if (readyResult != null) {
            Logger.w(LogChannel.DEFAULT, "AutoPick-ConsumerCoordinator", "[Gate] Normal strategy ready, proceed")
        } else {
            Logger.w(LogChannel.DEFAULT, "AutoPick-ConsumerCoordinator", "[Gate] Timeout after ${timeoutMs}ms, proceed with available")
        }
    }

    suspend fun pickNext(): PickResult? {
        // The first slot waits for the normal strategies before picking.
        if (pickState.limit == 0) waitForNormalStrategy()

        // A consumer whose next() is null or already shown contributes nothing.
        val candidates = buildList {
            for (consumer in consumers) {
                consumer.next()
                    ?.takeIf { it.themeId !in shownIds }
                    ?.let { add(ConsumerCandidate(consumer, it)) }
            }
        }
        if (candidates.isEmpty()) return null

        var freshCandidates = candidates.map { it.result }
        if (freshCandidates.size > 1) {
            // Drop clusters whose day range overlaps one that is already kept.
            val nonOverlapping = mutableListOf<UiCluster>()
            // Higher scores are kept first, so on overlap the lower-scored cluster loses. Example:
            // a kept cluster spans days 10–12 and a candidate spans 12–15; 12 <= 12 and 10 <= 15,
            // so the candidate is dropped. Clusters missing either day are always kept and never
            // block others.
            for (candidate in freshCandidates.sortedByDescending { it.cluster.score }) {
                val startDay = candidate.cluster.metadata["startDay"] as? Long
                val endDay = candidate.cluster.metadata["endDay"] as? Long
                if (startDay != null && endDay != null) {
                    val overlaps = nonOverlapping.any { kept ->
                        val keptStart = kept.cluster.metadata["startDay"] as? Long
                        val keptEnd = kept.cluster.metadata["endDay"] as? Long
                        keptStart != null && keptEnd != null && startDay <= keptEnd && keptStart <= endDay
                    }
                    if (!overlaps) nonOverlapping.add(candidate)
                } else {
                    nonOverlapping.add(candidate)
                }
            }
            freshCandidates = nonOverlapping
        }
        if (freshCandidates.isEmpty()) return null

        val slot = pickState.limit
        val isFirstSlot = slot == 0
        val allSameType = freshCandidates.map { it.strategyType }.distinct().size == 1

        // Tries pickFrom with false, then with true, then the best-scored candidate of the first
        // type present in the fixed order, then the best overall. slot / 10 is the ten-pick block
        // index, e.g. slot 23 gives 2.
        val picked = pickState.pickFrom(isFirstSlot, allSameType, false, freshCandidates, slot / 10)
            ?: pickState.pickFrom(isFirstSlot, allSameType, true, freshCandidates, slot / 10)
            ?: listOf(ClusterType.DAILY, ClusterType.DAILY_FAST, ClusterType.WEEKLY,
                ClusterType.REVERSE, ClusterType.RECAP, ClusterType.ON_THIS_DAY)
                .firstNotNullOfOrNull { type ->
                    freshCandidates.filter { it.strategyType == type }
                        .maxByOrNull { PickState.scoreCandidate(it) }
                }
            ?: freshCandidates.maxByOrNull { PickState.scoreCandidate(it) }
            ?: return null

        // Maps the chosen result back, by themeId, to the consumer that offered it.
        val picked2 = candidates.find { it.result.themeId == picked.themeId } ?: return null

        val consumer = picked2.consumer
        // When setup yields null, nothing is recorded and no counter changes.
        val setupResult = consumer.setup(picked.themeId) ?: return null
        val uiCluster = setupResult

        val type = uiCluster.strategyType
        // Counts consecutive picks of one type: DAILY, DAILY, WEEKLY gives 1, 2, 1.
        if (pickState.lastType == type) pickState.typeStreak++ else {
            pickState.lastType = type
            pickState.typeStreak = 1
        }
        // Counts picks since the last REVERSE.
        when (type) {
            ClusterType.REVERSE -> pickState.reverseStreak = 0
            else -> pickState.reverseStreak++
        }
        // Counts picks since the last RECAP; REVERSE picks leave this count unchanged.
        when (type) {
            ClusterType.RECAP -> pickState.recapStreak = 0
            ClusterType.REVERSE -> {}
            else -> pickState.recapStreak++
        }
        // limit rises only after a successful setup; bucketCounts restart every tenth pick, in
        // step with the slot / 10 block.
        if (++pickState.limit % 10 == 0) pickState.bucketCounts.clear()

        val bucketStr = uiCluster.cluster.metadata["timeBucket"] as? String
        // A bucket name that matches no TimeBucket is ignored instead of failing the pick.
        val timeBucket = bucketStr?.let {
            try {
                TimeBucket.valueOf(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        if (timeBucket != null) {
            pickState.bucketCounts[timeBucket] = (pickState.bucketCounts[timeBucket] ?: 0) + 1
        }

        val uid = uiCluster.themeId
        shownIds.add(uid)

        val cluster = uiCluster.cluster
        // When setup supplies no title, a name is chosen by type, and hasCustomTitle stays false.
        val curTitle = uiCluster.title ?: when (uiCluster.strategyType) {
            ClusterType.DAILY_FAST -> "Quick Picks"
            ClusterType.DAILY -> "Today's Best"
            ClusterType.WEEKLY -> "Week in Review"
            ClusterType.RECAP -> "Highlights"
            ClusterType.REVERSE -> "Throwback"
            ClusterType.ON_THIS_DAY -> "On This Day"
        }
        val hasCustomTitle = uiCluster.title != null

        // Becomes e.g. "12 items · <date>" when start and end format to the same day, otherwise a
        // range. Dates are added only when both times are positive and a format is available.
        var subtitle = "${cluster.assets.size} items"
        val startTime = cluster.startTime()
        val endTime = cluster.endTime()
        if (startTime > 0L && endTime > 0L) {
            val format: DateFormat? = dateFormat.get()
            if (format != null) {
                val startDate = format.format(Date(startTime))
                val endDate = format.format(Date(endTime))
                subtitle = if (startDate == endDate) {
                    "$subtitle \u00b7 $startDate"
                } else {
                    "$subtitle \u00b7 $startDate - $endDate"
                }
            }
        }

        val pickResult = PickResult(
            clusterId = cluster.clusterId,
            clusterType = uiCluster.strategyType.toName(),
            summary = PickSummary(
                cardId = cluster.clusterId,
                title = curTitle,
                layout = when (uiCluster.strategyType) {
                    ClusterType.DAILY_FAST -> CardLayout.DAILY_RECAP
                    ClusterType.DAILY -> CardLayout.DAILY_RECAP
                    ClusterType.WEEKLY -> CardLayout.SHORT_WINDOW
                    ClusterType.RECAP -> CardLayout.DAILY_RECAP
                    ClusterType.REVERSE -> CardLayout.SHORT_WINDOW
                    ClusterType.ON_THIS_DAY -> CardLayout.DAILY_RECAP
                },
                subtitle = subtitle,
                coverAsset = cluster.assets.firstOrNull { it.isCover }
                    ?: cluster.assets.getOrNull(cluster.assets.size / 2),
                hasCustomTitle = hasCustomTitle,
            ),
            assetIds = uiCluster.orderedAssets.take(35),
            score = cluster.score.toFloat(),
            timestamp = System.currentTimeMillis(),
            metadata = cluster.metadata + mapOf(
                "startTime" to cluster.startTime(),
                "endTime" to cluster.endTime(),
            ),
            orderedAssetIds = uiCluster.orderedAssetIds,
            pipelineTrace = uiCluster.pipelineTrace,
            errors = uiCluster.errors,
        )

        // History stores the raw bucket string, even when it did not parse as a TimeBucket.
        val historyBucket = uiCluster.cluster.metadata["timeBucket"] as? String
        history.add(
            PickHistoryEntry(
                themeId = cluster.clusterId,
                strategyType = uiCluster.strategyType.name,
                title = curTitle,
                timeBucket = historyBucket,
                timestamp = System.currentTimeMillis(),
            )
        )

        results.add(pickResult)
        // The listener is notified only after the result has been stored.
        listener?.onPicked()
        return pickResult
    }

    suspend fun hasAvailableCandidate(): Boolean {
        // Stops at the first consumer offering an unshown candidate.
        return consumers.any { consumer ->
            val candidate = consumer.next() ?: return@any false
            candidate.themeId !in shownIds
        }
    }

    /**
     * Returns true only when at least one consumer has a candidate and every offered candidate was
     * already shown. It returns false at the first unshown candidate, and also when no consumer
     * offers anything.
     */
    suspend fun hasOnlyPreviouslyShownCandidates(): Boolean {
        var hasCandidate = false
        consumers.forEach { consumer ->
            val candidate = consumer.next() ?: return@forEach
            hasCandidate = true
            if (candidate.themeId !in shownIds) return false
        }
        return hasCandidate
    }

    companion object {
        /**
         * Shared by all coordinators; a null from get() leaves the subtitle without dates.
         */
        val dateFormat = ThreadLocalDateFormat()
        val PRIMARY_CONSUMER_TYPES = setOf(
            ClusterType.DAILY,
            ClusterType.DAILY_FAST,
            ClusterType.WEEKLY,
            ClusterType.REVERSE,
        )
    }
}
