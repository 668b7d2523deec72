/*
 * Immutable MotionSpec holding a start and end alpha, with value equality over both floats and a
 * readable text form built through StringBuilderUtils.
 */
package app.ui;

public final class AlphaValue implements MotionSpec {
    public final float endAlpha;
    public final float startAlpha;

    public AlphaValue(float startAlpha, float endAlpha) {
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlphaValue)) {
            return false;
        }
        AlphaValue alphaValue = (AlphaValue) obj;
        // Float.compare, unlike ==, treats two NaN values as equal and 0.0f and -0.0f as
        // different, which matches the floatToIntBits values used in hashCode.
        if (Float.compare(this.startAlpha, alphaValue.startAlpha) != 0) {
            return false;
        }
        return Float.compare(this.endAlpha, alphaValue.endAlpha) == 0;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * start bits + end bits, so equal objects hash alike.
        return Float.floatToIntBits(this.endAlpha) + (Float.floatToIntBits(this.startAlpha) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("Alpha(startAlpha=");
        newBuilder.append(this.startAlpha);
        newBuilder.append(", endAlpha=");
        newBuilder.append(this.endAlpha);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
