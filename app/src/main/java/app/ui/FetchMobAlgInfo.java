/*
 * Immutable pair of a long duration and a useCache flag. Equality needs both to match, and the
 * hash mixes them in field order.
 */
package app.ui;

public final class FetchMobAlgInfo {
    public final long duration;

    public final boolean useCache;

    public FetchMobAlgInfo(long duration, boolean useCache) {
        this.duration = duration;
        this.useCache = useCache;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FetchMobAlgInfo)) {
            return false;
        }
        FetchMobAlgInfo info = (FetchMobAlgInfo) other;
        // Duration is checked first and returns early, so the flag is compared only when the
        // durations agree.
        if (this.duration != info.duration) {
            return false;
        }
        return this.useCache == info.useCache;
    }

    @Override
    public final int hashCode() {
        // The duration hash is multiplied by 31 and the flag hash is added. Two infos with equal
        // durations therefore differ in hash only through the flag term.
        return (HashCodes.longHash(this.duration) * 31) + HashCodes.booleanHash(this.useCache);
    }

    @Override
    public final String toString() {
        // For example, FetchMobAlgInfo(duration=500, useCache=true).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("FetchMobAlgInfo(duration=").append(this.duration)
                .append(", useCache=").append(this.useCache).append(')'));
    }
}
