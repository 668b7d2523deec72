/*
 * Holds the timing and sizing state of one slot: its position, a weight, start and end times, the
 * resource and initial durations, transition lengths at each end and a ceiling on duration. Index,
 * the two source durations, hasOverlap and maxSlotDuration are fixed at construction, while
 * weight, the times, isMaxDuration and the transition lengths stay mutable. equals, hashCode and
 * toString each use all eleven fields.
 */
package app.ui;

public final class SlotInfo2 {

    /**
     * 插槽下标
     */
    public final int index;

    /**
     * Always starts at 0.0f, because the constructor takes no weight; callers set it afterwards.
     */
    public float weight;

    public long startTime;

    public long endTime;

    public final long resourceDuration;
    public final long initialSlotDuration;

    /**
     * Starts false in the constructor and is left to callers to set.
     */
    public boolean isMaxDuration;

    public final boolean hasOverlap;

    public long startTransDuration;

    public long endTransDuration;

    public final long maxSlotDuration;

    /**
     * Takes every field except weight and isMaxDuration, which get their defaults here.
     */
    public SlotInfo2(int slotIndex, long start, long end, long resourceDuration, long initialSlotDuration, boolean overlap, long startTransition, long endTransition, long maxSlotDuration) {
        this.index = slotIndex;
        this.weight = 0.0f;
        this.startTime = start;
        this.endTime = end;
        this.resourceDuration = resourceDuration;
        this.initialSlotDuration = initialSlotDuration;
        this.isMaxDuration = false;
        this.hasOverlap = overlap;
        this.startTransDuration = startTransition;
        this.endTransDuration = endTransition;
        this.maxSlotDuration = maxSlotDuration;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlotInfo2)) {
            return false;
        }
        SlotInfo2 slotInfo2 = (SlotInfo2) obj;
        if (this.index != slotInfo2.index) {
            return false;
        }
        // Float.compare is used rather than != so that this check matches floatToIntBits in
        // hashCode: two NaN weights count as equal, while 0.0f and -0.0f do not.
        if (Float.compare(this.weight, slotInfo2.weight) != 0) {
            return false;
        }
        if (this.startTime != slotInfo2.startTime) {
            return false;
        }
        if (this.endTime != slotInfo2.endTime) {
            return false;
        }
        if (this.resourceDuration != slotInfo2.resourceDuration) {
            return false;
        }
        if (this.initialSlotDuration != slotInfo2.initialSlotDuration) {
            return false;
        }
        if (this.isMaxDuration != slotInfo2.isMaxDuration) {
            return false;
        }
        if (this.hasOverlap != slotInfo2.hasOverlap) {
            return false;
        }
        if (this.startTransDuration != slotInfo2.startTransDuration) {
            return false;
        }
        if (this.endTransDuration != slotInfo2.endTransDuration) {
            return false;
        }
        return this.maxSlotDuration == slotInfo2.maxSlotDuration;
    }

    public final int hashCode() {
        // Folds the fields in the same order as equals with the multiplier 31, so equal instances
        // give equal hashes. Because weight, the times and the other mutable fields are included,
        // changing one of them after storing the object in a hash-based collection changes its
        // hash.
        return (((((((((((((((((((this.index * 31) + Float.floatToIntBits(this.weight)) * 31) + ViewUtils2.hashLong(this.startTime)) * 31) + ViewUtils2.hashLong(this.endTime)) * 31) + ViewUtils2.hashLong(this.resourceDuration)) * 31) + ViewUtils2.hashLong(this.initialSlotDuration)) * 31) + ViewUtils2.hashBoolean(this.isMaxDuration)) * 31) + ViewUtils2.hashBoolean(this.hasOverlap)) * 31) + ViewUtils2.hashLong(this.startTransDuration)) * 31) + ViewUtils2.hashLong(this.endTransDuration)) * 31) + ViewUtils2.hashLong(this.maxSlotDuration);
    }

    public final String toString() {
        return "SlotInfo(index=" + this.index + ", weight=" + this.weight + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", resourceDuration=" + this.resourceDuration + ", initialSlotDuration=" + this.initialSlotDuration + ", isMaxDuration=" + this.isMaxDuration + ", hasOverlap=" + this.hasOverlap + ", startTransDuration=" + this.startTransDuration + ", endTransDuration=" + this.endTransDuration + ", maxSlotDuration=" + this.maxSlotDuration + ")";
    }
}
