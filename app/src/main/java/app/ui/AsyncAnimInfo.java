/*
 * Immutable value holder for an animation's start and end values, start timestamp and duration,
 * with value-based equality, hashing and a readable string form.
 */
package app.ui;

public final class AsyncAnimInfo {
    public final float startValue;
    public final float endValue;
    public final long startTimeStamp;
    public final long duration;

    @Override
    public final int hashCode() {
        // Folds the four fields in declaration order with the usual multiply-by-31 scheme; floats
        // go in as their bit patterns, which matches the Float.compare test in equals, so equal
        // objects hash alike.
        return (((((Float.floatToIntBits(this.startValue) * 31) + Float.floatToIntBits(this.endValue)) * 31) + ViewUtils5.hashLong(this.startTimeStamp)) * 31) + ViewUtils5.hashLong(this.duration);
    }

    public AsyncAnimInfo(float startValue, float endValue, long startTimeStamp, long duration) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startTimeStamp = startTimeStamp;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AsyncAnimInfo)) {
            return false;
        }
        AsyncAnimInfo asyncAnimInfo = (AsyncAnimInfo) obj;
        // Float.compare counts NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        if (Float.compare(this.startValue, asyncAnimInfo.startValue) != 0) {
            return false;
        }
        if (Float.compare(this.endValue, asyncAnimInfo.endValue) != 0) {
            return false;
        }
        if (this.startTimeStamp != asyncAnimInfo.startTimeStamp) {
            return false;
        }
        return this.duration == asyncAnimInfo.duration;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AsyncAnimInfo(startValue=").append(this.startValue).append(", endValue=").append(this.endValue).append(", startTimeStamp=").append(this.startTimeStamp).append(", duration=").append(this.duration).append(')'));
    }
}
