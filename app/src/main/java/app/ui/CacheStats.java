/*
 * Holds one immutable snapshot of cache and display counters, which its text form splits into a
 * shared group, a per-view group and a general group. All 21 values are set once, either through
 * the positional constructor or zeroed by the no-argument one, and are final afterward. equals and
 * hashCode both read all 21 fields in the same order.
 */
package app.ui;

import java.util.Arrays;

public final class CacheStats {
    public final long clearedCount;
    public final int size;
    public final long contentChangedCount;
    public final long durationMs;
    public final long expiredCount;
    public final int errorCount;
    public final long versionMismatchCount;
    public final boolean deepOpt;
    public final long evictCount;
    public final long failureCount;
    public final long loadCount;
    public final long missCount;
    public final long hitCount;
    public final long writeCount;
    public final long requestCount;
    public final long removeCount;
    public final long selfHitCount;
    public final long selfMissCount;
    public final int selfEvictSize;
    public final int selfSize;
    public final long displayCount;

    public CacheStats() {
        // Passes 0 for every count and false for deepOpt. In the resulting snapshot both hit rates
        // come out as 0, because the rate code guards against zero totals.
        this(0L, 0L, 0L, 0, 0L, 0L, 0L, 0L, 0L, 0L, 0, 0L, 0L, 0, 0L, 0L, 0, 0L, false, 0L, 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null. Because the class is final, no subclass can make
        // equality asymmetric.
        if (!(obj instanceof CacheStats)) {
            return false;
        }
        CacheStats other = (CacheStats) obj;
        // Fields are compared in the same order that hashCode mixes them, and the method returns
        // on the first mismatch. deepOpt is the only non-numeric field.
        if (this.loadCount != other.loadCount) {
            return false;
        }
        if (this.requestCount != other.requestCount) {
            return false;
        }
        if (this.failureCount != other.failureCount) {
            return false;
        }
        if (this.errorCount != other.errorCount) {
            return false;
        }
        if (this.versionMismatchCount != other.versionMismatchCount) {
            return false;
        }
        if (this.hitCount != other.hitCount) {
            return false;
        }
        if (this.missCount != other.missCount) {
            return false;
        }
        if (this.evictCount != other.evictCount) {
            return false;
        }
        if (this.writeCount != other.writeCount) {
            return false;
        }
        if (this.removeCount != other.removeCount) {
            return false;
        }
        if (this.size != other.size) {
            return false;
        }
        if (this.selfHitCount != other.selfHitCount) {
            return false;
        }
        if (this.selfMissCount != other.selfMissCount) {
            return false;
        }
        if (this.selfSize != other.selfSize) {
            return false;
        }
        if (this.contentChangedCount != other.contentChangedCount) {
            return false;
        }
        if (this.displayCount != other.displayCount) {
            return false;
        }
        if (this.selfEvictSize != other.selfEvictSize) {
            return false;
        }
        if (this.durationMs != other.durationMs) {
            return false;
        }
        if (this.deepOpt != other.deepOpt) {
            return false;
        }
        if (this.clearedCount != other.clearedCount) {
            return false;
        }
        return this.expiredCount == other.expiredCount;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over all 21 fields in equals order. Int fields are added as
        // they are, while long and boolean fields go through the ViewUtils5 helpers first.
        // Intermediate products overflow and wrap silently under int arithmetic.
        return (((((((((((((((((((ViewUtils5.hashLong(this.loadCount) * 31 + ViewUtils5.hashLong(this.requestCount)) * 31
                + ViewUtils5.hashLong(this.failureCount)) * 31 + this.errorCount) * 31
                + ViewUtils5.hashLong(this.versionMismatchCount)) * 31 + ViewUtils5.hashLong(this.hitCount)) * 31
                + ViewUtils5.hashLong(this.missCount)) * 31 + ViewUtils5.hashLong(this.evictCount)) * 31
                + ViewUtils5.hashLong(this.writeCount)) * 31 + ViewUtils5.hashLong(this.removeCount)) * 31 + this.size) * 31
                + ViewUtils5.hashLong(this.selfHitCount)) * 31 + ViewUtils5.hashLong(this.selfMissCount)) * 31 + this.selfSize) * 31
                + ViewUtils5.hashLong(this.contentChangedCount)) * 31 + ViewUtils5.hashLong(this.displayCount)) * 31
                + this.selfEvictSize) * 31 + ViewUtils5.hashLong(this.durationMs)) * 31 + ViewUtils5.hashBoolean(this.deepOpt)) * 31
                + ViewUtils5.hashLong(this.clearedCount)) * 31 + ViewUtils5.hashLong(this.expiredCount);
    }

    @Override
    public final String toString() {
        // Builds three bracketed groups. badgeList holds hitCount, missCount, a rate, evictCount
        // and size. selfView holds the self counters. general holds display, contentChanged,
        // versionMismatch, cleared, expired, duration and deepOpt. loadCount, requestCount,
        // failureCount, errorCount, writeCount, removeCount and selfEvictSize are not printed,
        // although equals compares them.
        StringBuilder builder = new StringBuilder("CacheStats(badgeList=[")
                .append(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("hit=").append(this.hitCount)
                .append(", miss=").append(this.missCount).append(", ")));
        StringBuilder rateBuilder = StringBuilderUtils.newBuilder().append("rate=");
        Object[] rateArgs = new Object[1];
        long hits = this.hitCount;
        // The total is summed in long, and the division below is done in float, so a partial hit
        // rate is not truncated to 0.
        long total = this.missCount + hits;
        float percent = 100;
        // A zero total yields 0 instead of 0f/0, which would be NaN. Example: 3 hits and 1 miss
        // give 3/4 = 0.75, times 100 = 75, which is then passed with the %.1f pattern.
        rateArgs[0] = (total > 0L ? (float) hits / total : 0.0F) * percent;
        StringBuilder selfBuilder = builder.append(StringBuilderUtils.release(rateBuilder
                .append(ViewUtils5.format("%.1f", Arrays.copyOf(rateArgs, 1))).append("%, ")))
                .append(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("evict=").append(this.evictCount).append(", ")))
                .append(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("size=").append(this.size)))
                .append("], selfView=[")
                .append(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("hit=").append(this.selfHitCount)
                .append(", miss=").append(this.selfMissCount).append(", ")));
        StringBuilder selfRateBuilder = StringBuilderUtils.newBuilder().append("rate=");
        Object[] selfRateArgs = new Object[1];
        long selfHits = this.selfHitCount;
        long selfTotal = this.selfMissCount + selfHits;
        // Applies the same rate rule to the self counters, reusing the factor 100. For example, 1
        // hit and 4 misses give 1/5 * 100 = 20.
        selfRateArgs[0] = (selfTotal > 0L ? (float) selfHits / selfTotal : 0.0F) * percent;
        return selfBuilder.append(StringBuilderUtils.release(selfRateBuilder
                .append(ViewUtils5.format("%.1f", Arrays.copyOf(selfRateArgs, 1))).append("%, ")))
                .append(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("size=").append(this.selfSize)))
                .append("], general=[")
                .append(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("display=").append(this.displayCount)
                .append(", contentChanged=").append(this.contentChangedCount).append(", ")))
                .append(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("versionMismatch=")
                .append(this.versionMismatchCount).append(", ")))
                .append(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("cleared=").append(this.clearedCount)
                .append(", expired=").append(this.expiredCount).append(", ")))
                .append(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("duration=").append(this.durationMs)
                .append("ms, deepOpt=").append(this.deepOpt)))
                .append("])").toString();
    }

    /**
     * Parameters map by position, not in field declaration order: load, request, failure, error
     * (int), versionMismatch, hit, miss, evict, write, remove, size (int), selfHit, selfMiss,
     * selfSize (int), contentChanged, display, selfEvictSize (int), duration, deepOpt, cleared,
     * expired. Most slots are long, so a swapped argument still compiles.
     */
    public CacheStats(long j, long j2, long j3, int i, long j4, long j5, long j6, long j7, long j8, long j9, int i2, long j10, long j11, int i3, long j12, long j13, int i4, long j14, boolean z, long j15, long j16) {
        this.loadCount = j;
        this.requestCount = j2;
        this.failureCount = j3;
        this.errorCount = i;
        this.versionMismatchCount = j4;
        this.hitCount = j5;
        this.missCount = j6;
        this.evictCount = j7;
        this.writeCount = j8;
        this.removeCount = j9;
        this.size = i2;
        this.selfHitCount = j10;
        this.selfMissCount = j11;
        this.selfSize = i3;
        this.contentChangedCount = j12;
        this.displayCount = j13;
        this.selfEvictSize = i4;
        this.durationMs = j14;
        this.deepOpt = z;
        this.clearedCount = j15;
        this.expiredCount = j16;
    }
}
