/*
 * Immutable, serializable pair of a count and the time it was recorded, with equality, hashing and
 * the string form all covering both fields.
 */
package app.ui;

import java.io.Serializable;

public final class CountData implements Serializable {
    public final long count;
    public final long timeStamp;

    /**
     * Returns a fresh instance instead of changing this one; the timestamp comes first and the
     * count second, the same order as the constructor.
     */
    public final CountData copy(long timeStamp, long count) {
        return new CountData(timeStamp, count);
    }

    @Override
    public int hashCode() {
        // Both longs are folded with the usual 31 multiplier, so any two instances that equals
        // accepts also share a hash code.
        return (HashUtils.hashLong(this.timeStamp) * 31) + HashUtils.hashLong(this.count);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("CountData(timeStamp=");
        builder.append(this.timeStamp);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    public CountData(long timeStamp, long count) {
        this.timeStamp = timeStamp;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountData)) {
            return false;
        }
        CountData countData = (CountData) o;
        // Both fields must match; the same count recorded at a different time is not equal.
        if (this.timeStamp == countData.timeStamp && this.count == countData.count) {
            return true;
        }
        return false;
    }

    public final long getCount() {
        return this.count;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }
}
