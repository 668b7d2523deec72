/*
 * Groups media assets by calendar day and turns one day's assets into a scored cluster. groupByDay
 * buckets timestamps after normalizeMillis converts seconds to milliseconds, and meetsThreshold
 * decides whether a day's count is large enough. buildCluster then samples the list round-robin
 * across day periods if it exceeds the configured limits, scores the result with weightedScore and
 * attaches day and window metadata. All methods are static and keep no state between calls.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.IntRange;

/**
 * 按天分组、计算加权分数并构建聚类，素材数超过阈值时按时段降采样。
 */
public final class ClusterHelper {

    public static final int ZERO_COUNT = 0;

    /**
     * Keys are day timestamps from TimestampNormalizer after millisecond normalization. The
     * LinkedHashMap keeps days in the order their first asset appears, and each list keeps input
     * order. An empty input gives an empty map.
     */
    public static Map<Long, List<AutoPickAsset>> groupByDay(List<AutoPickAsset> assets) {
        final LinkedHashMap<Long, List<AutoPickAsset>> result = new LinkedHashMap<>();
        for (AutoPickAsset asset : assets) {
            long dayMillis = normalizeMillis(asset.getTimestamp());
            Long dayKey = TimestampNormalizer.toDayTimestamp(dayMillis);
            List<AutoPickAsset> list = result.get(dayKey);
            if (list == null) {
                list = new ArrayList<>();
                result.put(dayKey, list);
            }
            list.add(asset);
        }
        return result;
    }

    /**
     * Sums one weight per asset by media kind, so 3 photos and 2 videos with weights 1.0 and 2.0
     * give 3 + 4 = 7.0.
     */
    public static double weightedScore(
            List<AutoPickAsset> assets,
            double photoWeight,
            double videoWeight
    ) {
        if (assets.isEmpty()) {
            return 0.0;
        }
        double score = 0.0;
        for (AutoPickAsset asset : assets) {
            score += asset.mediaModel.isVideo() ? videoWeight : photoWeight;
        }
        return score;
    }

    /**
     * An empty list never qualifies. A positive absoluteThreshold that is met passes on its own;
     * otherwise the size must reach multiplier times average, so 12 assets with threshold 0,
     * multiplier 3.0 and average 4.0 pass because 12 >= 12.
     */
    public static boolean meetsThreshold(
            List<AutoPickAsset> assets,
            int absoluteThreshold,
            double multiplier,
            double average
    ) {
        final int size = assets.size();
        return size != ZERO_COUNT && ((
                absoluteThreshold > 0
                        && size >= absoluteThreshold
        ) || size >= multiplier * average);
    }

    public static RawCluster buildCluster(
            List<AutoPickAsset> assets,
            DailyStrategyConfig config,
            StrategyType2 typeId,
            long dayTimestamp,
            int originalCount,
            double dailyAverage,
            long windowStart,
            long windowEnd,
            String fallbackType
    ) {
        List<AutoPickAsset> assetList = assets;

        //Step 1: 分层降采样
        if (assets.size() > config.downsampleThreshold && assets.size() > config.downsampleTargetCount) {
            final int targetCount = config.downsampleTargetCount;
            ToolsLog.log(LogTag3.AUTO_PICK, "AutoPick-ClusterHelper", "[Downsample] Input: " + assets.size() + ", Target: " + targetCount);

            final LinkedHashMap<DayPeriod, List<AutoPickAsset>> periodGroups = new LinkedHashMap<>();
            for (final AutoPickAsset asset : assets) {
                // A fresh Calendar in the default time zone gives each asset's local hour.
                final Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(normalizeMillis(asset.getTimestamp()));
                final int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // 取第一个包含该小时的时段，都不包含时归为夜间
                DayPeriod period = DayPeriod.NIGHT;
                for (DayPeriod candidate : DayPeriod.values()) {
                    if (candidate.containsHour(hour)) {
                        period = candidate;
                        break;
                    }
                }
                List<AutoPickAsset> group = periodGroups.get(period);
                if (group == null) {
                    group = new ArrayList<>();
                    periodGroups.put(period, group);
                }
                group.add(asset);
            }
            Map<DayPeriod, List<AutoPickAsset>> groups = new LinkedHashMap<>(periodGroups);

            // PeriodEntryComparator fixes the period order used in every sampling round.
            final List<Map.Entry<DayPeriod, List<AutoPickAsset>>> sortedEntries = CollectionUtils2.sortedWith(
                    new PeriodEntryComparator(1),
                    groups.entrySet()
            );
            final List<DayPeriod> sortedPeriods = new ArrayList<>(IterableUtils.collectionSizeOrDefault(sortedEntries, 10));
            for (Map.Entry<DayPeriod, List<AutoPickAsset>> entry : sortedEntries) {
                sortedPeriods.add(entry.getKey());
            }

            final List<AutoPickAsset> downsampledAssets = new ArrayList<>();
            // Ids already chosen are skipped, so a duplicate id is removed from its pool without
            // being added, and that round yields fewer assets.
            final HashSet<String> selectedIds = new LinkedHashSet<>();
            final List<DayPeriod> remainingPeriods = new ArrayList<>(sortedPeriods);
            // Each round takes at most one random asset from every remaining period, so periods
            // are drawn evenly until the target is reached or all pools are empty.
            while (downsampledAssets.size() < targetCount && !remainingPeriods.isEmpty()) {
                final List<DayPeriod> exhaustedPeriods = new ArrayList<>();
                for (DayPeriod p : remainingPeriods) {
                    if (downsampledAssets.size() >= targetCount) break;
                    final List<AutoPickAsset> pool = groups.get(p);
                    if (pool == null) {
                        continue;
                    }

                    // The pool is copied, one random element is removed and the shorter copy is
                    // stored back, so an asset is never drawn twice. A pool emptied in this round
                    // is dropped in the next one.
                    final List<AutoPickAsset> workingPool = new ArrayList<>(pool);
                    if (workingPool.isEmpty()) {
                        exhaustedPeriods.add(p);
                        continue;
                    }
                    final IntRange indices = RangeUtils.until(0, workingPool.size());
                    final AutoPickAsset selected = (AutoPickAsset) ListProtector.remove(workingPool,
                        RangeUtils.random(
                        RandomSource.Default,
                        indices
                    ));
                    if (!selectedIds.contains(selected.mediaModel.id)) {
                        downsampledAssets.add(selected);
                        selectedIds.add(selected.mediaModel.id);
                    }
                    groups.put(p, workingPool);
                }
                remainingPeriods.removeAll(exhaustedPeriods);
            }

            assetList = downsampledAssets;
            ToolsLog.log(LogTag3.AUTO_PICK, "AutoPick-ClusterHelper", "[Downsample] Output: " + downsampledAssets.size());
        }

            // Calculate Actual Score
        final double actualScore = weightedScore(assetList, config.scoreWeightPhoto, config.scoreWeightVideo);

        final Map<String, Object> metadataMap = MapUtils.mutableMapOf(new Pair[]{
                new Pair<>("dayTimestamp", TimestampNormalizer.toDayTimestamp(dayTimestamp)),
                new Pair<>("originalCount", originalCount),
                new Pair<>("dailyAverage", dailyAverage),
                new Pair<>("windowStart", windowStart),
                new Pair<>("windowEnd", windowEnd),
                new Pair<>("configMode", "DAILY_FAST")
        });

        // With no fallback the key is absent rather than mapped to null.
        if (fallbackType != null) {
            metadataMap.put("fallbackType", fallbackType);
        }

        return new RawCluster(
                assetList,
                actualScore,
                typeId,
                metadataMap
        );
    }

    public static long normalizeMillis(long timestamp) {
        // Values below 10,000,000,000 are taken as seconds and multiplied by 1000, so
        // 1,600,000,000 becomes 1,600,000,000,000, while larger values pass through as
        // milliseconds.
        return timestamp < 10_000_000_000L ? timestamp * 1000 : timestamp;
    }
}
