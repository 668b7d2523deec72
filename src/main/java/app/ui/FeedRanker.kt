/*
 * Picks and orders a subset of feed items by weighted per-factor ranks, and builds cache-info
 * records for a similarity sort. sortByFactors makes three passes: it fills one aid-keyed map per
 * enabled factor with a raw value, turns each value into a rank, and averages the rank scores into
 * one score per item. It then keeps the top maxSize scores in the rankScores slots and returns
 * those items. All maps and rankScores are shared object state that each call rebuilds, and they
 * stay readable after the call returns.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object FeedRanker {
    /**
     * Given to values outside a factor's accepted range and to aids missing from a map; in the
     * final formula it yields 100 - 9 * 10 = 10, which the floor lifts to 50.
     */
    private const val RANK_UNKNOWN = 10

    @JvmField
    var rankScores : MutableList<Pair<Float, Int>> = ArrayList()
    @JvmField
    val recFinishWeights = mutableMapOf<String, Pair<Int, Float>>()
    @JvmField
    val indexWeights = mutableMapOf<String, Pair<Int, Float>>()
    @JvmField
    val contentDurationWeights = mutableMapOf<String, Pair<Int, Float>>()
    @JvmField
    val cacheSizeWeights = mutableMapOf<String, Pair<Int, Float>>()
    @JvmField
    val resolutionWeights = mutableMapOf<String, Pair<Int, Float>>()
    @JvmField
    val urlKeyInfos = mutableMapOf<String, DbExtraEntity>()
    @JvmField
    val aidPlayCounts : MutableMap<String, Int> = mutableMapOf()

    @JvmStatic
    fun sortByFactors(response : List<Aweme>) : List<Aweme> {
        CacheLogger.ensureReady()
        val maxSize = ExperimentFlags.maxCacheSize

        rankScores = ArrayList(maxSize)
        repeat(maxSize) {
            // Float.MIN_VALUE is the smallest positive float, so an item needs a score above zero
            // to take an empty slot; with maxSize 0 the result is always empty.
            rankScores.add(Pair(Float.MIN_VALUE, -1))
        }

        // Clearing keeps ranks from an earlier response out of this one; a repeated aid in one
        // response overwrites its earlier entry.
        contentDurationWeights.clear()
        recFinishWeights.clear()
        indexWeights.clear()
        cacheSizeWeights.clear()
        resolutionWeights.clear()
        urlKeyInfos.clear()

        for (aweme in response) {
            if (FeedFactorConfig.recFinishWeight > 0) {
                // A missing or unparsable meta value becomes 0, which later ranks RANK_UNKNOWN
                // because it is not above 0.1.
                recFinishWeights[aweme.aid] = Pair(0, try {
                    extractMetaValue(aweme.video?.meta, "rec_finish")?.let { CastFloatProtector.parseFloat(it) } ?: 0f
                } catch (e : Exception) {
                    0f
                })
            }

            if (FeedFactorConfig.indexWeight > 0) {
                // The value comes from the map size before insertion, so feed positions read 1, 2,
                // 3, and the ascending sort later keeps feed order as the rank.
                indexWeights[aweme.aid] = Pair(0, (1 + indexWeights.size).toFloat())
            }

            if (FeedFactorConfig.contentDurationWeight > 0) {
                // The duration is divided by 1000, and the 10..360 band in the rank pass applies
                // to this scaled value.
                contentDurationWeights[aweme.aid] = Pair(0, ((aweme.video?.duration
                    ?: 0) / 1000).toFloat())
            }

            if (FeedFactorConfig.cacheSizeWeight > 0) {
                cacheSizeWeights[aweme.aid] = Pair(0, aweme.video?.playAddr?.let {
                    calcUrlScore(
                        it
                    )
                } ?: 0f)
            }

            if (FeedFactorConfig.resolutionWeight > 0) {
                var exists = true
                // The lookup tries findBitRateInfo first and falls back to fetchBitRateInfo;
                // exists only records which of the two answered.
                var nextRate : BitRateInfo? = PreloadTracker.findBitRateInfo(aweme.aid)
                if (nextRate == null) {
                    nextRate = PreloadTracker.fetchBitRateInfo(aweme.aid)
                    exists = false
                }
                val qualityRank = if (nextRate != null) {
                    QualityScorer.scoreOf(
                        nextRate.qualityType,
                        nextRate.gearName ?: ""
                    )
                } else {
                    0f
                }
                resolutionWeights[aweme.aid] = Pair(0, qualityRank)
                // Diagnostic message; it is built but not emitted.
                "recordPerFactorScore ${aweme.aid}, origin size:${aweme.video?.bitRate?.size}" +
                        ", p:$exists" +
                        ", q:${nextRate?.qualityType}" +
                        ", g:${nextRate?.gearName}" +
                        ", r:$qualityRank" +
                        ", b:${nextRate?.bitRate}" +
                        ", key ${nextRate?.urlKey}"
                if (nextRate != null) {
                    val urlKey = nextRate.urlKey
                    // A url key is recorded only when both the key and the aid are non-empty.
                    if (urlKey != null && urlKey.length > 0 && aweme.aid.length > 0) {
                        urlKeyInfos[aweme.aid] = DbExtraEntity(aweme.aid, urlKey, 4)
                        // When the flag is on and the list holds an entry with the chosen key,
                        // every entry with a different key is removed. This changes the input
                        // item's own bitrate list in place, so that list must support removal.
                        if (ExperimentFlags.dedupBitRatesEnabled.value &&
                            aweme.video?.bitRate?.any { it?.urlKey == urlKey } == true) {
                            val iterator = aweme.video?.bitRate?.listIterator()
                            while (iterator?.hasNext() == true) {
                                val item = iterator.next()
                                if (item?.urlKey != urlKey) {
                                    "${item?.urlKey},"
                                    iterator.remove()
                                }
                            }
                        }
                    }
                }
            }
        }

        if (FeedFactorConfig.recFinishWeight > 0) {
            val sb = StringBuilder()
            // A descending sort gives the highest value rank 1. Values of 0.1 or less get
            // RANK_UNKNOWN but still use up a position: 0.5, 0.3, 0.05 rank 1, 2, 10.
            recFinishWeights.toList().sortedByDescending { it.second.second }.forEachIndexed { index, v ->
                val value = recFinishWeights[v.first]?.second ?: 0f
                val rank = if (value > 0.1f) index + 1 else RANK_UNKNOWN
                recFinishWeights[v.first] = Pair(rank, value)
                sb.append("${v.first},${rank},${value} | ")
            }
            "calculateFactorRank recFinishWeight : $sb"
        }

        if (FeedFactorConfig.indexWeight > 0) {
            val sb = StringBuilder()
            indexWeights.toList().sortedBy { it.second.second }.forEachIndexed { index, v ->
                val value = indexWeights[v.first]?.second ?: 0f
                indexWeights[v.first] = Pair(index + 1, value)
                sb.append("${v.first},${index + 1},${value} | ")
            }
            "calculateFactorRank indexWeight : $sb"
        }

        if (FeedFactorConfig.contentDurationWeight > 0) {
            val sb = StringBuilder()
            // An ascending sort ranks the shortest in-range item first. Scaled values 5, 20, 60
            // rank 10, 2, 3, because 5 falls outside the band but still takes position 1.
            contentDurationWeights.toList().sortedBy { it.second.second }.forEachIndexed { index, v ->
                val value = contentDurationWeights[v.first]?.second ?: 0f
                val rank = if (value in 10f..360f) index + 1 else RANK_UNKNOWN
                contentDurationWeights[v.first] = Pair(rank, value)
                sb.append("${v.first},${rank},${value} | ")
            }
            "calculateFactorRank contentDurationWeight : $sb"
        }

        if (FeedFactorConfig.cacheSizeWeight > 0) {
            val sb = StringBuilder()
            cacheSizeWeights.toList().sortedByDescending { it.second.second }.forEachIndexed { index, v ->
                val value = cacheSizeWeights[v.first]?.second ?: 0f
                // Items with no play address score 0 and get RANK_UNKNOWN.
                val rank = if (value > 0f) index + 1 else  RANK_UNKNOWN
                cacheSizeWeights[v.first] = Pair(rank, value)
                sb.append("${v.first},${rank},${value} ")
            }
            "calculateFactorRank cacheSizeWeight : $sb"
        }

        if (FeedFactorConfig.resolutionWeight > 0) {
            var lastValue = 0f
            var lastRank = 0
            val sb = StringBuilder()
            resolutionWeights.toList().sortedByDescending { it.second.second }.forEachIndexed { index, v ->
                val value = resolutionWeights[v.first]?.second ?: 0f
                // Equal resolution scores share the same rank.
                val rank = if (value > 0) {
                    // Values 5, 5, 3, 0 rank 1, 1, 3, 10. lastValue starts at 0, and only positive
                    // values reach this branch, so the first positive value always gets index + 1.
                    if (value != lastValue) index + 1 else lastRank
                } else  RANK_UNKNOWN
                lastValue = value
                lastRank = rank
                resolutionWeights[v.first] = Pair(rank, value)
                sb.append("${v.first},${rank},${value} | ")
            }
            "calculateFactorRank resolutionWeight : $sb"
        }

        for ((i, aweme) in response.withIndex()) {
            val finalScore = if (FeedFactorConfig.factorRankingEnabled) {
                var score = 0f
                var r = 0
                if (FeedFactorConfig.recFinishWeight > 0) {
                    // Each factor adds max(100 - (rank - 1) * 10, 50) times its weight. Rank 1
                    // adds 100 and rank 3 adds 80; rank 6 and worse add 50. With rank 1 at weight
                    // 2 and rank 3 at weight 1, the average is (200 + 80) / 3 ≈ 93.3.
                    score += max(((100 - (recFinishWeights[aweme.aid] ?: Pair(RANK_UNKNOWN, 0f)).first.dec() * 10)) , 50) * FeedFactorConfig.recFinishWeight
                    r += FeedFactorConfig.recFinishWeight
                }

                if (FeedFactorConfig.indexWeight > 0) {
                    score += max(((100 - (indexWeights[aweme.aid] ?: Pair(RANK_UNKNOWN, 0f)).first.dec() * 10)) , 50) * FeedFactorConfig.indexWeight
                    r += FeedFactorConfig.indexWeight
                }

                if (FeedFactorConfig.contentDurationWeight > 0) {
                    score += max(((100 - (contentDurationWeights[aweme.aid] ?: Pair(RANK_UNKNOWN, 0f)).first.dec() * 10)) , 50) * FeedFactorConfig.contentDurationWeight
                    r += FeedFactorConfig.contentDurationWeight
                }

                if (FeedFactorConfig.cacheSizeWeight > 0) {
                    score += max(((100 - (cacheSizeWeights[aweme.aid] ?: Pair(RANK_UNKNOWN, 0f)).first.dec() * 10)) , 50) * FeedFactorConfig.cacheSizeWeight
                    r += FeedFactorConfig.cacheSizeWeight
                }

                if (FeedFactorConfig.resolutionWeight > 0) {
                    score += max(((100 - (resolutionWeights[aweme.aid] ?: Pair(RANK_UNKNOWN, 0f)).first.dec() * 10)) , 50) * FeedFactorConfig.resolutionWeight
                    r += FeedFactorConfig.resolutionWeight
                }

                // r stays 0 only when no weight is positive, and the score is then 0.
                if (r == 0) 0f else score / r
            } else {
                try {
                    // With factor ranking off, the raw rec_finish value is the score.
                    extractMetaValue(aweme.video?.meta, "rec_finish")?.let { CastFloatProtector.parseFloat(it) } ?: 0f
                } catch (e: Exception) {
                    0f
                }
            }

            // Replace the lowest kept score if this item scores higher.
            var eliminateScore = Float.MAX_VALUE
            var index = -1
            // The scan keeps the first slot with the lowest score, because the comparison is
            // strict.
            for (j in 0 until rankScores.size) {
                if (ListProtector.get(rankScores, j).first < eliminateScore) {
                    eliminateScore = ListProtector.get(rankScores, j).first
                    index = j
                }
            }
            // An item must beat the lowest slot strictly. With slots 80, 60, 60, a new 60 is
            // dropped and a new 70 replaces slot 1.
            if (finalScore > eliminateScore) {
                ListProtector.set(rankScores, index, Pair(finalScore, i))
            }
        }

        val result = mutableListOf<Aweme>()
        if (FeedFactorConfig.sortedByRankEnabled.value) {
            // Slots with score ties keep their slot order, because the sort is stable. getOrNull
            // skips unfilled slots, whose index is -1.
            rankScores.sortedByDescending { it.first }.forEach {
                response.getOrNull(it.second)?.let { r -> result.add(r) }
            }
        } else {
            // Without rank sorting, the kept items come back in their original feed order.
            response.forEachIndexed { i, aweme ->
                if (rankScores.any { it.second == i }) result.add(aweme)
            }
        }
        return result
    }

    /**
     * Builds one cache-info record per item with its aid, meta, duration, bitrate and play count,
     * then returns what SortByAwemeSimilarityCoroutine produces for the response and those
     * records.
     */
    @JvmStatic
    fun buildCacheInfos(
        response : List<Aweme>
    ) : List<CommonCacheInfoStruct> {
        CacheLogger.ensureReady()
        val targetCaches = mutableListOf<CommonCacheInfoStruct>()
        for (aweme in response) {
            // The bitrate lookup order matches the resolution factor, and the bitrate is 0 when
            // neither lookup finds an entry.
            val br = (PreloadTracker.findBitRateInfo(aweme.aid)
                ?: PreloadTracker.fetchBitRateInfo(aweme.aid))?.bitRate ?: 0
            targetCaches.add(CommonCacheInfoStruct(
                null,
                null,
                aweme.aid,
                aweme.video?.meta,
                aweme.video?.duration,
                br,
                0f,
                null,
                aidPlayCounts[aweme.aid],
                null
            ))
        }

        // runBlocking holds the calling thread until the call on the main dispatcher returns.
        return runBlocking {
            withContext(Dispatchers.Main) {
                SortByAwemeSimilarityCoroutine(response, targetCaches)
            }
        }
    }
}
