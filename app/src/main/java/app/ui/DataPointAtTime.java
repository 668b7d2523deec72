/*
 * Mutable pairing of a timestamp and a float sample, with value equality and hashing over both
 * fields.
 */
package app.ui;

public final class DataPointAtTime {
    /**
     * Both fields are public and non-final, so an instance used as a hash key must not change
     * while it is stored.
     */
    public float dataPoint;
    public long time;

    /**
     * Takes the time first and the sample second.
     */
    public DataPointAtTime(long j, float f) {
        this.time = j;
        this.dataPoint = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
        if (this.time != dataPointAtTime.time) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, which agrees with
        // the floatToIntBits term in hashCode.
        if (Float.compare(this.dataPoint, dataPointAtTime.dataPoint) != 0) {
            return false;
        }
        return true;
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("DataPointAtTime(time=");
        newBuilder.append(this.time);
        newBuilder.append(", dataPoint=");
        newBuilder.append(this.dataPoint);
        newBuilder.append(')');
        return StringBuilderUtils.toStringAndRelease(newBuilder);
    }

    public final int hashCode() {
        return (ViewUtils5.hashLong(this.time) * 31) + Float.floatToIntBits(this.dataPoint);
    }
}
