/*
 * Value object pairing a shadow layer height in dp with an end shade opacity, compared and hashed
 * by both fields.
 */
package app.ui;

public final class ShadowLayerMeta {
    public final int heightDp;
    public final float endShadeOpacity;

    /**
     * Takes the height in dp first, then the opacity; neither is range-checked.
     */
    public ShadowLayerMeta(int i, float f) {
        this.heightDp = i;
        this.endShadeOpacity = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ShadowLayerMeta)) {
                return false;
            }
            ShadowLayerMeta shadowLayerMeta = (ShadowLayerMeta) obj;
            if (this.heightDp != shadowLayerMeta.heightDp) {
                return false;
            }
            // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f.
            if (Float.compare(this.endShadeOpacity, shadowLayerMeta.endShadeOpacity) != 0) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int i = this.heightDp;
        // Combines the fields as 31 * heightDp plus the float's bit pattern. This agrees with
        // equals, since Float.compare returns 0 exactly when the bit patterns match.
        return (i * 31) + Float.floatToIntBits(this.endShadeOpacity);
    }

    public final String toString() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ShadowLayerMeta(heightDp=").append(this.heightDp).append(", endShadeOpacity=").append(this.endShadeOpacity).append(')'));
    }
}
