/*
 * Immutable description of one keyframe of the hammer swing. HammerPathBuilder turns each instance
 * into a Keyframe in four steps. It scales duration by the total duration and places the position
 * and the quadratic control point at fractions along the anchor-to-target segment. It offsets
 * those points by the up fractions and picks the start or end rotation from hasTargetRotation. All
 * seven fields take part in equals, hashCode and toString.
 */
package app.ui;

public final class HammerKeyframeDesc {
    /**
     * Fraction along the anchor-to-target segment at which the quadratic control point sits,
     * measured with computePoint.
     */
    public final float controlDistance;
    /**
     * Offset of the control point along the up direction, in multiples of the segment length. The
     * builder divides it by distanceUpScale when halved.
     */
    public final float controlDistanceUp;
    /**
     * Fraction along the segment for the keyframe position: 0 is the anchor and 1 is the target.
     */
    public final float distance;
    public final float distanceUp;
    /**
     * Share of the animation's totalDuration. For example, 0.25 with a total of 400 gives a
     * segment of 100 ms after truncation to long.
     */
    public final float duration;
    /**
     * When true, the keyframe takes the path's end rotation; otherwise it takes the start
     * rotation.
     */
    public final boolean hasTargetRotation;
    public final InterpolationType interpolation;

    /**
     * The parameter order differs from the field declaration order, so callers must pass duration
     * first and the two control values after the two position values.
     */
    public HammerKeyframeDesc(float duration, float distance, float distanceUp, float controlDistance, float controlDistanceUp, InterpolationType interpolationType, boolean hasTargetRotation) {
        this.duration = duration;
        this.distance = distance;
        this.distanceUp = distanceUp;
        this.controlDistance = controlDistance;
        this.controlDistanceUp = controlDistanceUp;
        this.interpolation = interpolationType;
        this.hasTargetRotation = hasTargetRotation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HammerKeyframeDesc)) {
            return false;
        }
        HammerKeyframeDesc other = (HammerKeyframeDesc) obj;
        if (Float.compare(this.duration, other.duration) != 0) {
            return false;
        }
        if (Float.compare(this.distance, other.distance) != 0) {
            return false;
        }
        if (Float.compare(this.distanceUp, other.distanceUp) != 0) {
            return false;
        }
        if (Float.compare(this.controlDistance, other.controlDistance) != 0) {
            return false;
        }
        if (Float.compare(this.controlDistanceUp, other.controlDistanceUp) != 0) {
            return false;
        }
        // The interpolation enum is compared by identity, which is enough for enum constants.
        if (this.interpolation != other.interpolation) {
            return false;
        }
        return this.hasTargetRotation == other.hasTargetRotation;
    }

    @Override
    public final int hashCode() {
        // The fold covers all seven fields in constructor order. interpolation must be non-null,
        // or its hashCode call throws.
        return (((((((((((Float.floatToIntBits(this.duration) * 31) + Float.floatToIntBits(this.distance)) * 31) + Float.floatToIntBits(this.distanceUp)) * 31) + Float.floatToIntBits(this.controlDistance)) * 31) + Float.floatToIntBits(this.controlDistanceUp)) * 31) + this.interpolation.hashCode()) * 31) + ViewUtils.hashBoolean(this.hasTargetRotation);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("HammerKeyframeDesc(");
        newBuilder.append("duration=");
        newBuilder.append(this.duration);
        newBuilder.append(", distance=");
        newBuilder.append(this.distance);
        newBuilder.append(", distanceUp=");
        newBuilder.append(this.distanceUp);
        newBuilder.append(", controlDistance=");
        newBuilder.append(this.controlDistance);
        newBuilder.append(", controlDistanceUp=");
        newBuilder.append(this.controlDistanceUp);
        newBuilder.append(", interpolation=");
        newBuilder.append(this.interpolation);
        newBuilder.append(", hasTargetRotation=");
        newBuilder.append(this.hasTargetRotation);
        newBuilder.append(')');
        return StringBuilderUtils.buildString(newBuilder);
    }
}
