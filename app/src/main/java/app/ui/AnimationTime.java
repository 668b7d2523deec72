/*
 * Mutable pair of public float fields, start and end, with value equality, a matching hash and a
 * readable string form.
 */
package app.ui;

public final class AnimationTime {

    public float end;

    public float start;

    public AnimationTime(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimationTime)) {
            return false;
        }
        AnimationTime animationTime = (AnimationTime) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with the floatToIntBits hash below.
        return Float.compare(this.start, animationTime.start) == 0 && Float.compare(this.end, animationTime.end) == 0;
    }

    public int hashCode() {
        return (Float.floatToIntBits(this.start) * 31) + Float.floatToIntBits(this.end);
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("AnimationTime(start=").append(this.start).append(", end=").append(this.end).append(')'));
    }
}
