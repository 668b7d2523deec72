/*
 * Immutable value holding an inner radius, an outer radius and a stroke width as floats, built by
 * the shoot button presets. Equality compares each field through Dp.isEqual, and toString renders
 * each one through Dp.toDpString.
 */
package app.ui;

public final class ShootButtonSizes {
    public final float innerRadius;
    public final float outerRadius;
    public final float strokeWidth;

    public ShootButtonSizes(float innerRadius, float outerRadius, float strokeWidth) {
        this.innerRadius = innerRadius;
        this.outerRadius = outerRadius;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShootButtonSizes)) {
            return false;
        }
        ShootButtonSizes shootButtonSizes = (ShootButtonSizes) obj;
        // Fields are compared in the order inner, outer, stroke, and the check stops at the first
        // mismatch.
        return Dp.isEqual(this.innerRadius, shootButtonSizes.innerRadius) && Dp.isEqual(this.outerRadius, shootButtonSizes.outerRadius) && Dp.isEqual(this.strokeWidth, shootButtonSizes.strokeWidth);
    }

    @Override
    public final int hashCode() {
        // Mixes the raw bit patterns of the three floats with multiplier 31, in the same field
        // order that equals uses.
        return (Float.floatToIntBits(this.innerRadius) * 31 + Float.floatToIntBits(this.outerRadius)) * 31 + Float.floatToIntBits(this.strokeWidth);
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils.obtain and is handed to finish, whose result
        // is returned, shaped like ShootButtonSizes(innerRadius=..., outerRadius=...,
        // strokeWidth=...).
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("ShootButtonSizes(innerRadius=");
        builder.append(Dp.toDpString(this.innerRadius));
        builder.append(", outerRadius=");
        builder.append(Dp.toDpString(this.outerRadius));
        builder.append(", strokeWidth=");
        builder.append(Dp.toDpString(this.strokeWidth));
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}
