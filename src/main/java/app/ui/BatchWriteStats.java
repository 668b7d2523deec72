/*
 * Counters for one batch write: cache hits, cache misses and items skipped by fingerprint, plus
 * whether hashing was on. Only hashEnabled is fixed at construction; the three counters start at
 * zero and are raised by callers through the public fields. Equality and hashCode cover all four
 * fields, so changing a counter also changes the hash of an object already placed in a hash set or
 * map.
 */
package app.ui;

public final class BatchWriteStats {
    public int cacheHit;
    public int cacheMiss;
    public final boolean hashEnabled;
    public int skippedByFingerprint;

    public BatchWriteStats(boolean hashEnabled) {
        this.hashEnabled = hashEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchWriteStats)) {
            return false;
        }
        BatchWriteStats batchWriteStats = (BatchWriteStats) other;
        if (this.hashEnabled != batchWriteStats.hashEnabled) {
            return false;
        }
        if (this.cacheHit != batchWriteStats.cacheHit) {
            return false;
        }
        if (this.cacheMiss != batchWriteStats.cacheMiss) {
            return false;
        }
        return this.skippedByFingerprint == batchWriteStats.skippedByFingerprint;
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with multiplier 31: with hits 2, misses 1 and skipped 0 the value
        // is ((h*31+2)*31+1)*31+0, where h is the hash of hashEnabled.
        return (((((CrashlyticsWrapper.hashOf(this.hashEnabled) * 31) + this.cacheHit) * 31) + this.cacheMiss) * 31) + this.skippedByFingerprint;
    }

    @Override
    public final String toString() {
        // The builder comes from a pool; release yields the built text and takes the builder back,
        // so nothing uses it afterwards.
        StringBuilder stringBuilder = StringBuilderPool.obtain();
        stringBuilder.append("BatchWriteStats(hashEnabled=");
        stringBuilder.append(this.hashEnabled);
        stringBuilder.append(", cacheHit=");
        stringBuilder.append(this.cacheHit);
        stringBuilder.append(", cacheMiss=");
        stringBuilder.append(this.cacheMiss);
        stringBuilder.append(", skippedByFingerprint=");
        stringBuilder.append(this.skippedByFingerprint);
        stringBuilder.append(')');
        return StringBuilderPool.release(stringBuilder);
    }
}
