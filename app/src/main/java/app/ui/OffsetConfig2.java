/*
 * Immutable value holding a float multiplier and integer minimum and maximum offsets, with
 * equality, hashing and a printed form built from all three fields.
 */
package app.ui;

public final class OffsetConfig2 {
    public final float multiplier;
    public final int minOffset;
    public final int maxOffset;

    public final int hashCode() {
        // Folds the fields with factor 31, using the float's bit pattern, so equal values always
        // hash alike.
        return (((Float.floatToIntBits(multiplier) * 31) + minOffset) * 31) + maxOffset;
    }

    public OffsetConfig2(float multiplier, int minOffset, int maxOffset) {
        this.multiplier = multiplier;
        this.minOffset = minOffset;
        this.maxOffset = maxOffset;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OffsetConfig2)) {
            return false;
        }
        OffsetConfig2 v = (OffsetConfig2) other;
        // Float.compare matches floatToIntBits in hashCode: NaN equals NaN, and 0.0 differs from
        // -0.0.
        if (Float.compare(multiplier, v.multiplier) != 0) {
            return false;
        }
        if (minOffset != v.minOffset) {
            return false;
        }
        return maxOffset == v.maxOffset;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The printed label is "OffsetConfig", not the class name.
        sb.append("OffsetConfig(multiplier=");
        sb.append(multiplier);
        sb.append(", minOffset=");
        sb.append(minOffset);
        sb.append(", maxOffset=");
        sb.append(maxOffset);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
