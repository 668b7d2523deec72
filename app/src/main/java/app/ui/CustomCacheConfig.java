/*
 * Immutable settings for one disk cache: two flags, expiry times, size limits and a dead-file
 * flag. The seven-argument constructor lets each bit of extra reset a matching argument to its
 * default. equals and hashCode compare all eight stored fields, so configs built from different
 * arguments can still be equal once the resets are applied.
 */
package app.ui;

public final class CustomCacheConfig {
    public final boolean independentClean;
    public final boolean useOldStrategy;
    public final long expireMs;
    public final long maxSize;
    public final long trimSize;
    public final long expireMsForLowStorage;
    public final long expireMsForELowStorage;
    public final boolean removeDeadFiles;

    /*
     * expireMsForLowStorage → expireMs
     * expireMsForELowStorage → expireMs
     * removeDeadFiles → false
     * trimSize → 与 maxSize 相同
     */
    public CustomCacheConfig() {
        // Passing 255 sets all eight low bits, so every argument is reset: both flags false, all
        // sizes and times zero, and both low-storage expiries copied from the zero expireMs.
        this(false, false, 0L, 0L, 0L, false, 255);
    }

    public CustomCacheConfig(boolean independentClean, boolean useOldStrategy,
                             long expireMs, long maxSize, long trimSize,
                             boolean removeDeadFiles, int extra) {
        // Each set bit of extra replaces the matching argument with its default and ignores what
        // the caller passed, while clear bits keep the argument. For example, extra 0x08 with
        // maxSize 500 yields maxSize 0 and lets the other values through.
        if ((extra & 1) != 0) {
            independentClean = false;
        }
        if ((extra & 2) != 0) {
            useOldStrategy = false;
        }
        if ((extra & 4) != 0) {
            expireMs = 0L;
        }
        if ((extra & 8) != 0) {
            maxSize = 0L;
        }
        // This runs after the maxSize reset, so with extra 0x18 trimSize becomes 0. With 0x10
        // alone and maxSize 200, trimSize becomes 200.
        if ((extra & 0x10) != 0) {
            trimSize = maxSize;
        }
        // The low-storage expiries have no parameters of their own. They copy the possibly reset
        // expireMs when bit 0x20 or 0x40 is set, and are 0 otherwise.
        long expireMsForLowStorage = (extra & 0x20) != 0 ? expireMs : 0L;
        long expireMsForELowStorage = (extra & 0x40) != 0 ? expireMs : 0L;
        if ((extra & 0x80) != 0) {
            removeDeadFiles = false;
        }
        this.independentClean = independentClean;
        this.useOldStrategy = useOldStrategy;
        this.expireMs = expireMs;
        this.maxSize = maxSize;
        this.trimSize = trimSize;
        this.expireMsForLowStorage = expireMsForLowStorage;
        this.expireMsForELowStorage = expireMsForELowStorage;
        this.removeDeadFiles = removeDeadFiles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CustomCacheConfig)) return false;
        CustomCacheConfig that = (CustomCacheConfig) other;
        if (this.independentClean != that.independentClean) return false;
        if (this.useOldStrategy != that.useOldStrategy) return false;
        if (this.expireMs != that.expireMs) return false;
        if (this.maxSize != that.maxSize) return false;
        if (this.trimSize != that.trimSize) return false;
        if (this.expireMsForLowStorage != that.expireMsForLowStorage) return false;
        if (this.expireMsForELowStorage != that.expireMsForELowStorage) return false;
        if (this.removeDeadFiles != that.removeDeadFiles) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the ViewUtils5 hashes of the same eight fields that equals compares, multiplying
        // by 31 before each addition, so equal configs hash alike.
        return (((((((((((((ViewUtils5.hashBoolean(independentClean) * 31)
                            + ViewUtils5.hashBoolean(useOldStrategy)) * 31)
                          + ViewUtils5.hashLong(expireMs)) * 31)
                         + ViewUtils5.hashLong(maxSize)) * 31)
                       + ViewUtils5.hashLong(trimSize)) * 31)
                      + ViewUtils5.hashLong(expireMsForLowStorage)) * 31)
                    + ViewUtils5.hashLong(expireMsForELowStorage)) * 31)
                  + ViewUtils5.hashBoolean(removeDeadFiles);
    }

    @Override
    public final String toString() {
        // Prints all eight fields in declaration order.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("CustomCacheConfig(independentClean=").append(independentClean);
        sb.append(", useOldStrategy=").append(useOldStrategy);
        sb.append(", expireMs=").append(expireMs);
        sb.append(", maxSize=").append(maxSize);
        sb.append(", trimSize=").append(trimSize);
        sb.append(", expireMsForLowStorage=").append(expireMsForLowStorage);
        sb.append(", expireMsForELowStorage=").append(expireMsForELowStorage);
        sb.append(", removeDeadFiles=").append(removeDeadFiles);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
