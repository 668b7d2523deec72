/*
 * Immutable set of three cache settings, an on/off switch with a lower and an upper time, compared
 * and hashed field by field so that two configs with the same values are interchangeable.
 */
package app.ui;

public final class CacheOptConfig {
    public final boolean enableCacheOpt;
    public final long minCacheTime;
    public final long maxCacheTime;

    /**
     * The int argument is not read: this always yields enabled, 60 and 300, and the no-argument
     * constructor reaches the same values through it.
     */
    public CacheOptConfig(int i) {
        this(true, 60L, 300L);
    }

    public CacheOptConfig(boolean enableCacheOpt, long minCacheTime, long maxCacheTime) {
        this.enableCacheOpt = enableCacheOpt;
        this.minCacheTime = minCacheTime;
        this.maxCacheTime = maxCacheTime;
    }

    public CacheOptConfig() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheOptConfig)) {
            return false;
        }
        CacheOptConfig cacheOptConfig = (CacheOptConfig) obj;
        return this.enableCacheOpt == cacheOptConfig.enableCacheOpt && this.minCacheTime == cacheOptConfig.minCacheTime && this.maxCacheTime == cacheOptConfig.maxCacheTime;
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes in declaration order, multiplying by 31 between steps, in
        // the same field order that equals compares, so equal configs keep equal hashes.
        return (((HashUtils.hashBoolean(this.enableCacheOpt) * 31) + HashUtils.hashLong(this.minCacheTime)) * 31) + HashUtils.hashLong(this.maxCacheTime);
    }

    @Override
    public final String toString() {
        // The text label reads CacheConfig rather than the class name, so search logs for that
        // prefix.
        StringBuilder stringBuilderConcat = StringBuilderUtils.obtain().append("CacheConfig(enableCacheOpt=");
        stringBuilderConcat.append(this.enableCacheOpt);
        stringBuilderConcat.append(", minCacheTime=");
        stringBuilderConcat.append(this.minCacheTime);
        stringBuilderConcat.append(", maxCacheTime=");
        stringBuilderConcat.append(this.maxCacheTime);
        stringBuilderConcat.append(')');
        return StringBuilderUtils.build(stringBuilderConcat);
    }
}
