/*
 * Holds an immutable start and end pair used to describe a preload range, compared and hashed by
 * both values.
 */
package app.ui;

public final class PreloadRange {
    public final int end;
    public final int start;

    public PreloadRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreloadRange)) {
            return false;
        }
        PreloadRange preloadRange = (PreloadRange) obj;
        if (this.start != preloadRange.start) {
            return false;
        }
        if (this.end != preloadRange.end) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is start times 31 plus end, so (0, 8) gives 8 and (8, -1) gives 247.
        return (this.start * 31) + this.end;
    }

    @Override
    public String toString() {
        // Builds text such as PreloadRange(start=0, end=8).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PreloadRange(start=").append(this.start).append(", end=").append(this.end).append(')'));
    }
}
