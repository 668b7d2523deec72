/*
 * Holds the frame timing counters for one window: the total time of all frames, the time spent in
 * janky frames, and counts of janky frames in four severity levels. Instances are mutable value
 * objects. Equality and hashing use all six fields, and copyOf takes a separate snapshot of a
 * tally that keeps changing.
 */
package app.ui;

public final class DropFrameInfo {
    public int jankCountLevel1;
    public int jankCountLevel2;
    public int jankCountLevel3;
    public int jankCountLevel4;
    public long jankTime;
    public long totalFrameTime;

    /**
     * Reads every field into locals and then builds a new instance, so the copy shares no state
     * with the source. A null argument fails with NullPointerException on the first field read.
     */
    public static DropFrameInfo copyOf(DropFrameInfo dropFrameInfo) {
        long totalTime = dropFrameInfo.totalFrameTime;
        long jankDuration = dropFrameInfo.jankTime;
        int level1Count = dropFrameInfo.jankCountLevel1;
        int level2Count = dropFrameInfo.jankCountLevel2;
        int level3Count = dropFrameInfo.jankCountLevel3;
        int level4Count = dropFrameInfo.jankCountLevel4;
        dropFrameInfo.getClass();
        return new DropFrameInfo(level1Count, level2Count, level3Count, level4Count, totalTime, jankDuration);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropFrameInfo)) {
            return false;
        }
        DropFrameInfo dropFrameInfo = (DropFrameInfo) obj;
        if (this.totalFrameTime != dropFrameInfo.totalFrameTime) {
            return false;
        }
        if (this.jankTime != dropFrameInfo.jankTime) {
            return false;
        }
        if (this.jankCountLevel1 != dropFrameInfo.jankCountLevel1) {
            return false;
        }
        if (this.jankCountLevel2 != dropFrameInfo.jankCountLevel2) {
            return false;
        }
        if (this.jankCountLevel3 != dropFrameInfo.jankCountLevel3) {
            return false;
        }
        return this.jankCountLevel4 == dropFrameInfo.jankCountLevel4;
    }

    public final int hashCode() {
        // Combines the same six fields that equals compares, using multipliers of 31, so equal
        // instances hash alike. The long times are folded to int by HashUtils.hashLong.
        return (((((((((HashUtils.hashLong(this.totalFrameTime) * 31) + HashUtils.hashLong(this.jankTime)) * 31) + this.jankCountLevel1) * 31) + this.jankCountLevel2) * 31) + this.jankCountLevel3) * 31) + this.jankCountLevel4;
    }

    public final String toString() {
        // The printed label is DiagnosisDropFrameInfo rather than the class name, so logs show
        // that label.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DiagnosisDropFrameInfo(totalFrameTime=").append(this.totalFrameTime)
                .append(", jankTime=").append(this.jankTime).append(", jankCountLevel1=").append(this.jankCountLevel1)
                .append(", jankCountLevel2=").append(this.jankCountLevel2).append(", jankCountLevel3=").append(this.jankCountLevel3)
                .append(", jankCountLevel4=").append(this.jankCountLevel4).append(')'));
    }

    /**
     * The argument order differs from the field order: the four int level counts come first, then
     * the total time, then the jank time.
     */
    public DropFrameInfo(int level1Count, int level2Count, int level3Count, int level4Count, long totalTime, long jankDuration) {
        this.totalFrameTime = totalTime;
        this.jankTime = jankDuration;
        this.jankCountLevel1 = level1Count;
        this.jankCountLevel2 = level2Count;
        this.jankCountLevel3 = level3Count;
        this.jankCountLevel4 = level4Count;
    }

    /**
     * The int argument is ignored, and every field starts at zero.
     */
    public DropFrameInfo(int i) {
        this(0, 0, 0, 0, 0L, 0L);
    }

    public DropFrameInfo() {
        this(0);
    }
}
