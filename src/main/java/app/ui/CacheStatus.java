/*
 * Holds mutable cache-usage and timing fields for one room entry. toString, hashCode and equals
 * all use the same five fields as a value.
 */
package app.ui;

public final class CacheStatus {


    /**
     * 是否使用了缓存
     */
    public boolean cacheUsed = false;

    public EnterScene cacheSource = null;

    public long refreshTime = 0;


    /**
     * 是否触发第一帧
     */
    public boolean hasFirstFrame = false;

    /**
     * 停留时长
     */
    public long stayDuration = 0;

    public CacheStatus() {
        // Delegates to the int constructor, which ignores its argument, so every field keeps its
        // declared default.
        this(0);
    }

    public CacheStatus(int i) {
    }

    @Override
    public final String toString() {
        return "CacheStatus(cacheUsed=" + this.cacheUsed + ", cacheSource=" + this.cacheSource + ", refreshTime=" + this.refreshTime + ", hasFirstFrame=" + this.hasFirstFrame + ", stayDuration=" + this.stayDuration + ')';
    }


    @Override
    public final int hashCode() {
        // Folds the five fields in declaration order with multiplier 31, and a null cacheSource
        // counts as 0, so equal objects get equal hashes.
        int result = ViewUtils5.hashBoolean(this.cacheUsed);
        result = result * 31 + (this.cacheSource == null ? 0 : this.cacheSource.hashCode());
        result = result * 31 + ViewUtils5.hashLong(this.refreshTime);
        result = result * 31 + ViewUtils5.hashBoolean(this.hasFirstFrame);
        result = result * 31 + ViewUtils5.hashLong(this.stayDuration);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CacheStatus) {
                CacheStatus other = (CacheStatus) o;
                if (this.cacheUsed != other.cacheUsed) {
                    return false;
                }

                // cacheSource is compared by reference with !=, not with equals.
                if (this.cacheSource != other.cacheSource) {
                    return false;
                }

                if (this.refreshTime != other.refreshTime) {
                    return false;
                }

                if (this.hasFirstFrame != other.hasFirstFrame) {
                    return false;
                }

                if (this.stayDuration != other.stayDuration) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // Reached either for the same instance or after all five fields matched.
        return true;
    }
}
