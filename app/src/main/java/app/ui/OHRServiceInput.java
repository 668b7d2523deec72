/*
 * Immutable sample of a float x/y position with a long timestamp, equal only when all three match.
 */
package app.ui;

public final class OHRServiceInput {
   public final float x;

   public final float y;

   public final long timestamp;

   public OHRServiceInput(float x, float y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OHRServiceInput)) return false;
        OHRServiceInput that = (OHRServiceInput) other;
        // The floats use Float.compare, so NaN matches NaN and 0.0f differs from -0.0f; the
        // timestamp is compared exactly.
        return Float.compare(this.x, that.x) == 0
                && Float.compare(this.y, that.y) == 0
                && this.timestamp == that.timestamp;
    }

    @Override
    public final int hashCode() {
        // Mixes the two float bit patterns and HashUtils.hashLong of the timestamp with multiplier
        // 31, so two samples at the same point but different times usually hash apart.
        int result = Float.floatToIntBits(this.x);
        result = result * 31 + Float.floatToIntBits(this.y);
        result = result * 31 + HashUtils.hashLong(this.timestamp);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OHRServiceInput(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(")");
        return sb.toString();
    }
}
