/*
 * Holds fixed shadow layer settings, 83 dp height and 0.3 end shade opacity, with value equality,
 * hashing and a readable string.
 */
package app.ui;

public final class DefaultShadowLayerMeta {
    public final int heightDp;
    public final float endShadeOpacity;

    public DefaultShadowLayerMeta() {
        this.heightDp = 83;
        this.endShadeOpacity = 0.3f;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. A ShadowLayerMeta with the same values is still unequal,
        // because the type check is against this exact class.
        if (this != obj) {
            if (!(obj instanceof DefaultShadowLayerMeta)) {
                return false;
            }
            DefaultShadowLayerMeta defaultShadowLayerMeta = (DefaultShadowLayerMeta) obj;
            if (this.heightDp != defaultShadowLayerMeta.heightDp) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike
            // ==, which keeps equals consistent with the bit-based hashCode.
            if (Float.compare(this.endShadeOpacity, defaultShadowLayerMeta.endShadeOpacity) != 0) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int i = this.heightDp;
        return (i * 31) + Float.floatToIntBits(this.endShadeOpacity);
    }

    public final String toString() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ShadowLayerMeta(heightDp=").append(this.heightDp).append(", endShadeOpacity=").append(this.endShadeOpacity).append(')'));
    }
}
