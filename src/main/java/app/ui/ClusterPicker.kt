/*
 * Chooses one theme candidate: it drops candidates through exclusion, same-type and time-bucket
 * quota filters, ranks the rest by scoreCandidate, and may move a REVERSE or RECAP theme behind
 * the others. pick reads the counters and bucketCounts but changes none of them. A currentLimitIdx
 * of zero or less selects LIMITS_A, and anything above zero selects LIMITS_B.
 */
package app.ui

/**
 * 主题排序封装器。
 * 应用加权排序与多样性、时间桶配额限制。
 */
class ClusterPicker {
    /**
     * Together with sameTypeCount, rejects candidates of this type once sameTypeCount reaches 2,
     * unless shouldSkipGate1 is set.
     */
    var lastType: StrategyType? = null
    var sameTypeCount = 0
    var reverseCount = 0
    var recapCount = 0
    var limit = 0
    val bucketCounts = mutableMapOf<TimeBucket, Int>()

    companion object {
        // A 阶段（currentLimitIdx <= 0）各时间桶上限
        private val LIMITS_A = mapOf(
            TimeBucket.T1 to 4,
            TimeBucket.T2 to 3,
            TimeBucket.T3 to 2,
            TimeBucket.T4 to 1,
            TimeBucket.T5 to 0,
            TimeBucket.T6 to 0,
            TimeBucket.T7 to 0
        )

        // B 阶段（currentLimitIdx > 0）各时间桶上限
        private val LIMITS_B = mapOf(
            TimeBucket.T1 to 5,
            TimeBucket.T2 to 0,
            TimeBucket.T3 to 2,
            TimeBucket.T4 to 1,
            TimeBucket.T5 to 1,
            TimeBucket.T6 to 1,
            TimeBucket.T7 to 0
        )

        val EXCLUDED_TYPES = setOf(StrategyType.ON_THIS_DAY, StrategyType.RECAP)

        /**
         * 主题综合评分。
         */
        fun scoreCandidate(t: ThemeCandidate): Float {
            // The score starts as the asset count. For example, WEEKLY with 10 assets over 2 days
            // gives 10 / 2 × 1.1 = 5.5, ON_THIS_DAY with 10 assets gives 12, and other types keep
            // 10. A missing or non-Int daySpan counts as 1.
            var baseScore = t.cluster.assets.size.toFloat()
            when (t.strategyType) {
                StrategyType.WEEKLY -> {
                    val daySpan = t.cluster.attributes["daySpan"] as? Int ?: 1
                    baseScore /= daySpan
                    baseScore *= 1.1f
                }
                StrategyType.ON_THIS_DAY -> baseScore *= 1.2f
                else -> Unit
            }
            return baseScore
        }
    }

    fun pick(
        shouldExcludeSpecial: Boolean,
        shouldSkipGate1: Boolean,
        shouldSkipBucketQuota: Boolean,
        candidates: List<ThemeCandidate>,
        currentLimitIdx: Int
    ): ThemeCandidate {
        val filtered = candidates.filter { theme ->
            val type = theme.strategyType
            // Uses the size of the unfiltered input, so an excluded type passes only when it is
            // the sole candidate passed in.
            val isLastOne = candidates.size == 1
            
            // Excl 拦截
            if (shouldExcludeSpecial && type in EXCLUDED_TYPES && !isLastOne) return@filter false
            
            // 同类型限制
            if (!shouldSkipGate1) {
                if (lastType == type && sameTypeCount >= 2) return@filter false
            }
            true
        }.filter { theme ->
            // 时间桶配额限制
            if (shouldSkipBucketQuota) return@filter true
            // A missing, non-String or unknown timeBucket lets the candidate bypass the quota
            // check entirely.
            val bucketStr = theme.cluster.attributes["timeBucket"] as? String ?: return@filter true
            val bucket = try {
                TimeBucket.valueOf(bucketStr)
            } catch (e: IllegalArgumentException) {
                null
            } ?: return@filter true
            
            val quotaMap = if (currentLimitIdx <= 0) LIMITS_A else LIMITS_B
            // A bucket whose limit is 0, such as T5 under LIMITS_A, is always rejected; other
            // buckets need their current count below the limit.
            val maxForBucket = quotaMap[bucket] ?: 0
            (bucketCounts[bucket] ?: 0) < maxForBucket
        }
        
        val scored = filtered.map { Pair(it, scoreCandidate(it)) }
            .sortedWith(compareByDescending<Pair<ThemeCandidate, Float>> { it.second })
        
        var sorted = scored.map { it.first }
        
        // 多样性注入
        if (sorted.isNotEmpty()) {
            if (reverseCount >= 4) {
                val reverse = sorted.find { it.strategyType == StrategyType.REVERSE }
                // Moving REVERSE to the end and then taking first() yields the best-scored other
                // theme, or REVERSE if it is the only one left; the RECAP step is then skipped.
                if (reverse != null) return (sorted.filter { it != reverse } + reverse).first()
            }
            if (recapCount >= 4) {
                val recap = sorted.find { it.strategyType == StrategyType.RECAP }
                if (recap != null) sorted = sorted.filter { it != recap } + recap
            }
        }
        // An empty filtered list makes first() throw NoSuchElementException.
        return sorted.first()
    }
}
