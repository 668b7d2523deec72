/*
 * Immutable style for one progress item: background and progress colors as ints plus a corner
 * radius, compared, hashed and printed by value.
 */
package app.ui;

public final class OverLengthSlidingProgressItemConfig {

    public final int backgroundColor;

    public final int progressColor;

    public final float cornerRadius;

    @Override
    public final int hashCode() {
        // Hash is (background * 31 + progress) * 31 + radius bits. For example, colors 1 and 2
        // with radius 0.0f give (31 + 2) * 31 + 0 = 1023.
        return (((this.backgroundColor * 31) + this.progressColor) * 31) + Float.floatToIntBits(this.cornerRadius);
    }

    public OverLengthSlidingProgressItemConfig(int backgroundColor, int progressColor, float cornerRadius) {

        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverLengthSlidingProgressItemConfig)) {
            return false;
        }
        OverLengthSlidingProgressItemConfig that = (OverLengthSlidingProgressItemConfig) other;
        if (this.backgroundColor != that.backgroundColor) {
            return false;
        }
        if (this.progressColor != that.progressColor) {
            return false;
        }
        // Float.compare keeps equals in step with floatToIntBits in hashCode, so radii of 0.0 and
        // -0.0 count as different.
        if (Float.compare(this.cornerRadius, that.cornerRadius) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("OverLengthSlidingProgressItemConfig(backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", progressColor=");
        sb.append(this.progressColor);
        sb.append(", cornerRadius=");
        sb.append(this.cornerRadius);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
