/*
 * Holds an immutable pair of booleans, lowDistanceUp and inverseUpVector, with value equality.
 * Instances are equal exactly when both flags match, and hashCode uses those same two flags, so
 * equal instances hash alike.
 */
package app.ui;

public final class HammerRhythmDesc {
    public final boolean lowDistanceUp;
    public final boolean inverseUpVector;

    public HammerRhythmDesc(boolean lowDistanceUp, boolean inverseUpVector) {
        this.lowDistanceUp = lowDistanceUp;
        this.inverseUpVector = inverseUpVector;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HammerRhythmDesc)) {
            return false;
        }
        HammerRhythmDesc that = (HammerRhythmDesc) other;
        if (this.lowDistanceUp != that.lowDistanceUp) {
            return false;
        }
        if (this.inverseUpVector != that.inverseUpVector) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is h(lowDistanceUp) * 31 + h(inverseUpVector), so the two fields carry
        // different weights in the result.
        int lowHash = ViewUtils5.hashBoolean(this.lowDistanceUp);
        return (lowHash * 31) + ViewUtils5.hashBoolean(this.inverseUpVector);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // Produces text in the form HammerRhythmDesc(lowDistanceUp=true, inverseUpVector=false).
        builder.append("HammerRhythmDesc(lowDistanceUp=").append(this.lowDistanceUp);
        builder.append(", inverseUpVector=").append(this.inverseUpVector);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
