package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Pair;

/**
 * 时间窗桶调度器
 *
 * 职责：
 * - 计算时间窗桶的下一个推进
 * - 管理 Tier 升级（Tier1 → Tier2）
 * - 返回 null 表示所有桶已耗尽
 *
 */
public final class BucketSchedule {

    /**
     * 返回指定 Tier 的桶序列
     *
     * Tier1：T1 → T2 → T3 → T4 → T5 → T6 → T7
     * 其他 Tier：T1_T3 → T4 → T5 → T6 → T7
     *
     * @param tier Tier 编号
     * @return 桶序列列表
     */
    public static List<TimeBucket> bucketsFor(int tier) {
        // Any tier other than 1, including 0 or a negative tier, uses the merged list.
        if (tier == 1) {
            return ListUtils9.listOf(TimeBucket.T1, TimeBucket.T2, TimeBucket.T3, TimeBucket.T4, TimeBucket.T5,
                    TimeBucket.T6, TimeBucket.T7);
        }
        return ListUtils9.listOf(TimeBucket.T1_T3, TimeBucket.T4, TimeBucket.T5, TimeBucket.T6,
                TimeBucket.T7);
    }

    /**
     * 计算下一个桶或 Tier 升级
     *
     * @param currentTier 当前 Tier
     * @param currentBucket 当前桶
     * @return Pair(nextTier, nextBucket)，null 表示全部耗尽
     */
    public static Pair<Integer, TimeBucket> nextTier(int currentTier, TimeBucket currentBucket) {
        List<TimeBucket> buckets = bucketsFor(currentTier);
        int idx = buckets.indexOf(currentBucket);
        // A bucket outside this tier's sequence, such as T1_T3 in tier 1 or T2 in tier 2, yields
        // null.
        if (idx < 0) {
            return null;
        }

        // 当前 Tier 还有下一个桶
        if (idx + 1 < buckets.size()) {
            return new Pair(currentTier, ListProtector.get(buckets, idx + 1));
        }

        // 当前 Tier 耗尽，尝试升级到下一个 Tier
        int nextTier = currentTier + 1;
        // Every tier other than 1 gets the five-bucket sequence, so (1, T7) advances to (2, T1_T3)
        // and (2, T7) to (3, T1_T3).
        List<TimeBucket> nextBuckets = bucketsFor(nextTier);
        TimeBucket firstBucket = ListUtils10.firstOrNull(nextBuckets);
        if (firstBucket == null) {
            return null;
        }

        return new Pair(nextTier, firstBucket);
    }
}
