/*
 * Immutable holder of three float scale values with value-based equality, hashing and a readable
 * string form.
 */
package app.ui;

public final class AnimationScaleValue {

    public final float startScale;

    public final float midScale;

    public final float endScale;

    public AnimationScaleValue(float startScale, float midScale, float endScale) {
        this.startScale = startScale;
        this.midScale = midScale;
        this.endScale = endScale;
    }

    @Override
    public int hashCode() {
        // Folds the raw bit patterns of the three floats with the multiplier 31, so values that
        // equals treats as equal always share a hash; order matters, so swapping startScale and
        // endScale usually changes the result.
        return (((Float.floatToIntBits(this.startScale) * 31) + Float.floatToIntBits(this.midScale)) * 31) + Float.floatToIntBits(this.endScale);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true; Float.compare is used instead of == so NaN matches NaN
        // and 0.0f does not match -0.0f, which agrees with floatToIntBits in hashCode.
        if (this != obj) {
            if (!(obj instanceof AnimationScaleValue)) {
                return false;
            }
            AnimationScaleValue animationScaleValue = (AnimationScaleValue) obj;
            if (Float.compare(this.startScale, animationScaleValue.startScale) != 0) {
                return false;
            }
            if (Float.compare(this.midScale, animationScaleValue.midScale) != 0) {
                return false;
            }
            if (Float.compare(this.endScale, animationScaleValue.endScale) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AnimationScaleValue(startScale=");
        sb.append(this.startScale);
        sb.append(", midScale=");
        sb.append(this.midScale);
        sb.append(", endScale=");
        sb.append(this.endScale);
        sb.append(")");
        return sb.toString();
    }
}
