/*
 * Value pairing a PreloadType with a PrefetchTaskType manner. equals compares both fields by
 * reference, and toString labels the output PreloadInfo.
 */
package app.ui;

public final class PreloadInfo2 {
    public final PreloadType preloadType;
    public final PrefetchTaskType preloadManner;

    public PreloadInfo2(PreloadType preloadType, PrefetchTaskType prefetchTaskType) {
        this.preloadType = preloadType;
        this.preloadManner = prefetchTaskType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreloadInfo2)) {
            return false;
        }
        PreloadInfo2 preloadInfo2 = (PreloadInfo2) obj;
        // For example, the same preloadType combined with a different preloadManner makes the two
        // values unequal.
        if (this.preloadType != preloadInfo2.preloadType) {
            return false;
        }
        if (this.preloadManner != preloadInfo2.preloadManner) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, because hashCode is called on each of them directly.
        return (this.preloadType.hashCode() * 31) + this.preloadManner.hashCode();
    }

    @Override
    public final String toString() {
        return "PreloadInfo(preloadType=" + this.preloadType + ", preloadManner=" + this.preloadManner + ')';
    }
}
