/*
 * Holds a range whose start and duration are final and two offsets that callers assign later. Both
 * constructors set all four fields to 0, so two instances can differ only by startOffset and
 * endOffset. equals, hashCode and toString all cover the same four fields.
 */
package app.ui;

public final class MotionRange {

    public final int start;
    public final int duration;
    public int startOffset;
    public int endOffset;

    public MotionRange(int i) {
        this.start = 0;
        this.duration = 0;
        this.startOffset = 0;
        this.endOffset = 0;
    }

    public MotionRange() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionRange)) {
            return false;
        }
        MotionRange motionRange = (MotionRange) obj;
        return this.start == motionRange.start && this.duration == motionRange.duration && this.startOffset == motionRange.startOffset && this.endOffset == motionRange.endOffset;
    }

    @Override
    public final int hashCode() {
        // This is a 31-based polynomial over the fields in equals order. Because the offsets are
        // mutable, changing them after an instance is stored in a hash-based collection changes
        // its hash.
        return (((((Integer.hashCode(this.start) * 31) + Integer.hashCode(this.duration)) * 31) + Integer.hashCode(this.startOffset)) * 31) + Integer.hashCode(this.endOffset);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("MotionRange(start=").append(this.start).append(", duration=").append(this.duration).append(", startOffset=").append(this.startOffset).append(", endOffset=").append(this.endOffset).append(')'));
    }
}
