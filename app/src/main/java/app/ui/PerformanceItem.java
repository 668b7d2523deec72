/*
 * Timing record with a fixed start, a mutable duration and a mutable data-mount flag; a bit mask
 * in the constructor chooses which arguments are replaced by defaults.
 */
package app.ui;

public final class PerformanceItem {
    public boolean isDataMount;
    public long duration;
    public final long start;

    public PerformanceItem(long start, long duration, boolean isDataMount, int mask) {
        // Bit 1 forces start to -1, bit 2 forces duration to -1, bit 4 forces isDataMount to
        // false; for example, mask 2 with (10, 50, true) gives start 10, duration -1, true.
        long resolvedStart = (mask & 1) != 0 ? -1 : start;
        long resolvedDuration = (mask & 2) != 0 ? -1 : duration;
        boolean resolvedDataMount = (mask & 4) != 0 ? false : isDataMount;
        this.start = resolvedStart;
        this.duration = resolvedDuration;
        this.isDataMount = resolvedDataMount;
    }

    public PerformanceItem() {
        // Mask 7 sets all three bits, so this yields start -1, duration -1, isDataMount false
        // whatever values are passed.
        this(0, 0, false, 7);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerformanceItem)) {
            return false;
        }
        PerformanceItem performanceItem = (PerformanceItem) obj;
        if (this.start != performanceItem.start || this.duration != performanceItem.duration) {
            return false;
        }
        return this.isDataMount == performanceItem.isDataMount;
    }

    @Override
    public final int hashCode() {
        // Hash and equality depend on the mutable duration and isDataMount, so changing either
        // after the object is used as a hash key leaves it under a stale hash.
        return (HashCodes.ofLong(this.start) * 31 + HashCodes.ofLong(this.duration)) * 31 + HashCodes.ofBoolean(this.isDataMount);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.create().append("PerformanceItem(start=").append(start)
                .append(", duration=").append(duration).append(", isDataMount=").append(isDataMount).append(')'));
    }
}
