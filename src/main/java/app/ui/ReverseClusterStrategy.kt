/*
 * Groups media assets into theme categories by scanning time windows backward from now, and emits
 * a cluster whenever a category's bucket fills up. fetchClusters loads a rule set, creates one
 * CategoryBucket per category, then calls scanWindow for each window. scanWindow fetches that
 * window's assets, tags them, and uses matchCategories to route each asset into every bucket whose
 * rules it satisfies. It then has buildFallbackClusters cut clusters from full buckets. Buckets
 * and usedAssetIds persist across windows within one run, so a bucket can fill from several
 * windows; if no window triggers, a final pass with a lower threshold runs before ranking by
 * score.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.config.ReverseStrategyConfig
import com.ss.android.ugc.aweme.autopick.model.ReverseThemeRuleSet
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class ReverseClusterStrategy : ClusterStrategy() {

    override val name = "ReverseCluster"
    override val type = ClusterType.REVERSE

    override fun maybeTriggerRecall() {
        // No recall logic for Reverse mode
    }

    override fun buildScanPlan(): BucketPolicy = bucketPolicy
    override fun isActive(): Boolean = recallPending

    protected val bucketPolicy = BucketPolicy.LIGHT

    /**
     * Keyed by category id, or by name when the id is null; filled across all windows of a run and
     * cleared at the start of each fetchClusters call and by reset.
     */
    private val categoryBuckets = mutableMapOf<String, CategoryBucket>()
    /**
     * Trimmed prompt key per bucket key; null when the category has none or it is blank, in which
     * case cluster meta gets no promptKey entry.
     */
    private val promptKeys = mutableMapOf<String, String?>()
    /**
     * Ids of assets already placed in an emitted cluster; scanWindow skips these so a picked asset
     * is not bucketed again in a later window.
     */
    private val usedAssetIds = mutableSetOf<String>()

    /**
     * Clears the per-run bucket state after the base reset, so no buckets or used ids carry into
     * the next run.
     */
    override fun reset() {
        super.reset()
        categoryBuckets.clear()
        promptKeys.clear()
        usedAssetIds.clear()
        Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] resetForRecall: cleared categoryBuckets, usedAssetIds")
    }

    /**
     * Returns at most maxClusters clusters, highest score first, or an empty list when no usable
     * rule set exists.
     */
    protected override suspend fun fetchClusters(
        scope: ClusterStrategyScope
    ): List<ClusterResult3> {
        // Only the theme rules come from settings; scan limits and thresholds always use the
        // default config.
        val config = ReverseStrategyConfig.DEFAULT
        
        // 1. 读取并解析配置
        val json = SettingsProvider.getPrimaryProvider().getValue(
            ReverseThemeRuleSet::class.java,
            null, 
            "auto_pick_reverse_theme_rules",
            true
        ) as ReverseThemeRuleSet?
        
        // Fall back to the default rule set when the setting is missing
        val finalRuleSet = json ?: ReverseThemeRuleSetHolder.reverseThemeRuleSet
        
        // Returns before the per-run state below is cleared.
        if (finalRuleSet == null || finalRuleSet.categories.isEmpty()) {
            Logger.warn(LogChannel.DEFAULT, TAG, "[Reverse] No rule set configured, skipping")
            return emptyList()
        }

        Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] Starting with ${finalRuleSet.categories.size} categories, triggerLimit=${config.perCategoryTriggerLimit}")

        // 2. 初始化 Matcher
        val matcher = ReverseThemeMatcher(finalRuleSet)
        
        // 3. 初始化 Buckets
        val categories = finalRuleSet.categories
        // Each run rebuilds buckets from scratch, so leftovers from a previous call never count
        // toward a trigger.
        categoryBuckets.clear()
        promptKeys.clear()
        usedAssetIds.clear()
        categories.forEach { category ->
            val key = category.id ?: category.name
            // Categories sharing the same key collapse into one bucket, and the later category's
            // name is kept.
            categoryBuckets[key] = CategoryBucket(key, category.name)
            // A blank or whitespace-only prompt key is stored as null.
            val prompt = category.promptKey?.trim()?.takeIf { it.isNotEmpty() }
            promptKeys[key] = prompt
        }
        Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] Initialized ${categoryBuckets.size} category buckets")

        // 4. 扫描与分发
        val scanWindowMillis = TimeUnit.DAYS.toMillis(config.scanWindowDays.toLong())
        val maxScanMillis = TimeUnit.DAYS.toMillis(config.maxScanDays.toLong())
        val now = System.currentTimeMillis()
        // Oldest timestamp any window may reach.
        val minScanTime = now - maxScanMillis
        
        var cursorEnd = now
        val triggeredClusters = mutableListOf<ClusterResult3>()

        // Walks backward one window at a time until the oldest allowed time is reached or enough
        // clusters exist.
        while (cursorEnd > minScanTime && triggeredClusters.size < config.maxClusters) {
             // The last window is clamped: with a 7-day window and a 30-day limit, windows cover
             // days 0-7, 7-14, 14-21 and 21-28, then only 28-30.
             val windowStart = (cursorEnd - scanWindowMillis).coerceAtLeast(minScanTime)
             
             Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] Scanning window: ${formatDate(windowStart)} ~ ${formatDate(cursorEnd)}")
            
             // 返回触发的 Clusters 并更新 Bucket 状态
             val clusters = scanWindow(
                 scope, config, matcher, windowStart, cursorEnd
             )
             // Buckets keep leftovers between iterations, so a cluster cut here may mix this
             // window's assets with ones from newer windows scanned earlier.
             triggeredClusters.addAll(clusters)
             
             // Update cursor for next iteration
             cursorEnd = windowStart
             
             // One window can add several clusters, so the total can pass maxClusters; the final
             // take trims the surplus after sorting.
             if (triggeredClusters.size >= config.maxClusters) {
                 Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] Reached max clusters (${config.maxClusters}), stopping scan")
                 break
             }
        }
        
        // 5. 结束兜底
        if (triggeredClusters.isEmpty()) {
            // Reached only when no window produced a cluster; the leftover available assets in
            // every bucket are retried with the postScan threshold, and their meta spans the whole
            // scanned range.
            Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] No progress-triggered clusters, trying postScan fallback (min=${config.postScanMinimumClusterSize})")
            // 以 postScanMinimumClusterSize 为触发阈值复用构建逻辑
             triggeredClusters.addAll(buildFallbackClusters(config, config.postScanMinimumClusterSize, minScanTime, now))
        }

        Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] Generated ${triggeredClusters.size} candidate clusters")
        
        // 6. Sorting & selection
        return triggeredClusters.sortedWith(compareByDescending { it.score })
            .take(config.maxClusters)
    }

    /**
     * Cuts one cluster from each bucket whose available count reaches fallbackMin. It takes at
     * most perCategoryRequestLimit assets from the front of the list and keeps the pick only if it
     * has at least minAssetCount assets; windowStart and windowEnd go into meta only.
     */
    private fun buildFallbackClusters(
        config: ReverseStrategyConfig, 
        fallbackMin: Int,
        windowStart: Long,
        windowEnd: Long
    ): List<ClusterResult3> {
        // Buckets whose available assets reach the trigger threshold
        val fallbackBuckets = categoryBuckets.values.filter {
            it.availableAssets.size >= fallbackMin
        }
        if (fallbackBuckets.isEmpty()) return emptyList()
        
        Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] ${fallbackBuckets.size} buckets triggered")
        val newClusters = mutableListOf<ClusterResult3>()
        
        fallbackBuckets.forEach { bucket ->
            // Take at most perCategoryRequestLimit assets from the bucket
            val takeLimit = config.perCategoryRequestLimit
            // Example: with a limit of 8, a bucket holding 12 available assets yields its first 8
            // and keeps 4 for later windows.
            val pick = bucket.availableAssets.take(takeLimit)
            
            // If the pick is too small, nothing is removed or marked used, so the bucket keeps
            // growing.
            if (pick.size >= config.minAssetCount) {
                val pickIds = pick.map { it.mediaModel.id }.toSet()
                usedAssetIds.addAll(pickIds)
                // Removal touches only this bucket; the same asset may still sit in another
                // category's available list, while usedAssetIds keeps it out of buckets in later
                // windows.
                bucket.availableAssets.removeAll { pickIds.contains(it.mediaModel.id) }
                
                val score = ClusterHelper.calculateScore(
                    pick, 
                    config.scoreWeightPhoto, 
                    config.scoreWeightVideo
                )
                
                // originalCount is everything added to the bucket during this run, including
                // assets already used by earlier clusters.
                val meta = mutableMapOf<String, Any>(
                    "categoryId" to bucket.categoryId,
                    "categoryName" to bucket.categoryName,
                    "windowStart" to windowStart,
                    "windowEnd" to windowEnd,
                    "originalCount" to bucket.allAssets.size,
                    "configMode" to "REVERSE"
                )
                promptKeys[bucket.categoryId]?.let { meta["promptKey"] = it }
                
                newClusters.add(
                    ClusterResult3(
                        assets = pick,
                        score = score,
                        type = type,
                        meta = meta
                    )
                )
                Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] Created cluster for '${bucket.categoryName}': ${pick.size} assets, score=$score")
            }
        }
        return newClusters
    }

    /**
     * Processes one time range: fetch assets, tag them, bucket them, then cut clusters using the
     * regular perCategoryTriggerLimit threshold.
     */
    private suspend fun scanWindow(
        scope: ClusterStrategyScope,
        config: ReverseStrategyConfig,
        matcher: ReverseThemeMatcher,
        start: Long,
        end: Long
    ): List<ClusterResult3> {
        // A. 获取资产
        val assets = fetchPoolItems(scope, start, end)
        
        Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] Filtered assets: ${assets.size}")
        
        // Record metrics for filtered assets
        metricsRecorder?.recordFilteredAssets(
            totalAssets = assets.size,
            filteredAssets = assets.size,
            windowStart = start,
            windowEnd = end
        )
        
        // An empty window still lets the caller move its cursor on; only metrics record the skip.
        if (assets.isEmpty()) {
            metricsRecorder?.recordSkip(
                reason = "Window ${formatDate(start)}~${formatDate(end)}: No assets or all filtered by L1"
            )
            return emptyList()
        }

        // B. 获取标签 (CV)
        val scanConfig = ScanConfig(extractScore = false, publishProgress = false, maxConcurrency = 7)
        // Score extraction and progress publishing are turned off, since only tags are needed
        // here.
        val scanned = scope.autoPickRepository.loadTemplates(assets, scanConfig)
        Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] CV scanned: ${scanned.size}")
        
        // C. 归类
        var matchedAssetsCount = 0
        // Assets already consumed by an emitted cluster are skipped.
        scanned.forEach { asset ->
            if (usedAssetIds.contains(asset.mediaModel.id)) {
                return@forEach
            }

            // Only tags with positive ids count; an asset with no analysis result or no such tag
            // is not bucketed.
            val tags = asset.analysisResult?.tags?.filter { it.tagId > 0 }?.map { 
                ReverseThemeTagInfo(it.tagId, it.score) 
            } ?: emptyList()
            
            if (tags.isNotEmpty()) {
                // An asset matching several categories is added to each of those buckets.
                val matchedCategories = matchCategories(tags, matcher)
                matchedCategories.forEach { categoryId ->
                    categoryBuckets[categoryId]?.apply {
                        allAssets.add(asset)
                        availableAssets.add(asset)
                    }
                    matchedAssetsCount++
                }
            }
        }
        Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] Distributed $matchedAssetsCount asset-category pairs")
        
        // Log bucket sizes
        categoryBuckets.values.forEach { bucket ->
            if (bucket.availableAssets.size > 0) {
                Logger.info(LogChannel.DEFAULT, TAG, "[Reverse] Bucket '${bucket.categoryName}': ${bucket.availableAssets.size} available")
            }
        }

        // D. 触发检查 -> Build Clusters
        val newClusters = buildFallbackClusters(config, config.perCategoryTriggerLimit, start, end)
        
        // Calculate bucketFillRate: total assets in buckets / total buckets
        // Also count buckets that reached trigger limit
        val totalBuckets = categoryBuckets.size
        // Both figures are taken after clusters were cut, so they reflect what remains in the
        // buckets.
        val bucketsReachedTrigger = categoryBuckets.values.count { it.availableAssets.size >= config.perCategoryTriggerLimit }
        val totalAssetsInBuckets = categoryBuckets.values.sumOf { it.availableAssets.size }
        
        // Average available assets per bucket, e.g. 30 assets over 6 buckets gives 5.0; zero
        // buckets gives 0.0.
        val bucketFillRate = if (totalBuckets > 0) {
            totalAssetsInBuckets.toDouble() / totalBuckets
        } else {
            0.0
        }
        
        // Record trigger metrics
        metricsRecorder?.recordTrigger(
            0,
            bucketsReachedTrigger,
            bucketFillRate,
            config.perCategoryTriggerLimit,
            1.0
        )

        return newClusters
    }

    /**
     * Returns the bucket key of every category the tags satisfy; a key can appear twice if two
     * categories share it.
     */
    private fun matchCategories(
        tags: List<ReverseThemeTagInfo>,
        matcher: ReverseThemeMatcher
    ): List<String> {
        if (tags.isEmpty()) return emptyList()
        // If a tag id repeats, the last score wins.
        val tagScores = tags.associate { it.tagId to it.score }
        val matched = mutableListOf<String>()

        matcher.ruleSet.categories.forEach { category ->
            // Must have at least one rule
            if (!category.rules.isNotEmpty()) return@forEach
            val combos = category.ruleCombinations ?: emptyList()
            // Combinations are used only if every one is non-empty and names only ids of this
            // category's rules; one bad combination discards them all.
            val ruleIds = combos.takeIf { it.isNotEmpty() }?.let { list ->
                val validIds = category.rules.mapNotNull { it.id }.toSet()
                val hasInvalid = list.any { combo -> combo.isEmpty() || combo.any { it !in validIds } }
                if (hasInvalid) emptyList() else list
            } ?: emptyList()

            val matchedByCombo = if (ruleIds.isNotEmpty()) {
                val matchedRuleIdSet = category.rules
                    .filter { rule -> ReverseThemeMatcher.matchesRule(rule, tagScores) }
                    .mapNotNull { it.id }
                    .toSet()
                // Matches when at least one combination has all its rules matched, e.g. combos
                // [[A,B],[C]] pass when A and B match or when C alone matches.
                ruleIds.any { combo -> combo.all { it in matchedRuleIdSet } }
            } else {
                // Without usable combinations, every rule must match.
                category.rules.all { rule -> ReverseThemeMatcher.matchesRule(rule, tagScores) }
            }

            if (matchedByCombo) {
                // Uses the same id-or-name key as the bucket map, so the caller can look up the
                // bucket.
                matched.add(category.id ?: category.name) // Use ID if available
            }
        }
        
        // Debug matching result
        if (matched.isNotEmpty()) {
            Logger.info(LogChannel.DEFAULT, "AutoPick-RuleMatcher", "[Match] Tags: ${tags.size}, Matched categories: $matched")
        }
        
        return matched
    }

    
    companion object {
        private const val TAG = "AutoPick-ReverseCluster"

        private fun formatDate(timestamp: Long): String {
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
            // the date is rendered in the default time zone.
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(timestamp)
        }
    }
}
