/*
 * Immutable value object for a scale factor and a vertical margin with a fixed transition duration
 * of 250, compared and hashed field by field.
 */
package app.ui;

public final class ShootButtonTransforms {
    public final float marginY;
    public final float scaleFactor;
    public final int transitionDuration;

    public ShootButtonTransforms(float scaleFactor, float marginY) {
        this.scaleFactor = scaleFactor;
        this.marginY = marginY;
        // Every instance gets 250; no constructor parameter sets it.
        this.transitionDuration = 250;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShootButtonTransforms)) {
            return false;
        }
        ShootButtonTransforms shootButtonTransforms = (ShootButtonTransforms) obj;
        // Float.compare and Dp.dpEquals both treat NaN as equal to NaN, so a NaN field does not
        // break equality here.
        return Float.compare(this.scaleFactor, shootButtonTransforms.scaleFactor) == 0 && Dp.dpEquals(this.marginY, shootButtonTransforms.marginY) && this.transitionDuration == shootButtonTransforms.transitionDuration;
    }

    public final int hashCode() {
        // Hash is (bits(scaleFactor)*31 + bits(marginY))*31 + 250, built from the same fields
        // equals compares.
        return ((Float.floatToIntBits(this.marginY) + (Float.floatToIntBits(this.scaleFactor) * 31)) * 31) + this.transitionDuration;
    }

    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("ShootButtonTransforms(scaleFactor=");
        builder.append(this.scaleFactor);
        builder.append(", marginY=");
        // marginY is printed through Dp.toDpString, so 12f appears as 12.0.dp and NaN as
        // Dp.Unspecified.
        builder.append(Dp.toDpString(this.marginY));
        builder.append(", transitionDuration=");
        builder.append(this.transitionDuration);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
