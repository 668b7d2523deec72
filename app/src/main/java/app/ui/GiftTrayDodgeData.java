/*
 * Immutable value holding a start and end float with a long duration, with field-wise equality,
 * hashing and a readable string form.
 */
package app.ui;

public final class GiftTrayDodgeData {

    public final float start;

    public final float end;

    public final long duration;

    public GiftTrayDodgeData(float start, float end, long duration) {
        this.start = start;
        this.end = end;
        this.duration = duration;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the usual 31 multiplier; floatToIntBits keeps the hash in
        // line with equals, which compares floats through Float.compare.
        return (((Float.floatToIntBits(this.start) * 31) + Float.floatToIntBits(this.end)) * 31) + ViewUtils5.hashLong(this.duration);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("GiftTrayDodgeData(start=");
        newBuilder.append(this.start);
        newBuilder.append(", end=");
        newBuilder.append(this.end);
        newBuilder.append(", duration=");
        newBuilder.append(this.duration);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftTrayDodgeData)) {
            return false;
        }
        GiftTrayDodgeData other = (GiftTrayDodgeData) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so two objects
        // differing only in the sign of a zero are unequal.
        if (Float.compare(this.start, other.start) != 0 || Float.compare(this.end, other.end) != 0) {
            return false;
        }
        return this.duration == other.duration;
    }
}
