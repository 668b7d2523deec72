/*
 * Immutable value describing how one image slot is placed: rotation, center offsets and size in
 * dp, plus z order. Equality, hash and text form all use the same six fields, so two configs built
 * from the same numbers compare equal and hash alike.
 */
package app.ui;

public final class ImageConfig {
    public final float rotation;
    public final float centerOffsetXDp;
    public final float centerOffsetYDp;
    public final float widthDp;
    public final float heightDp;
    public final float zOrder;

    /**
     * Delegates to the int constructor, giving the default config of a 120 by 120 dp image with no
     * rotation, offset or z order.
     */
    public ImageConfig() {
        this(0);
    }

    /**
     * Arguments map in order to rotation, x offset, y offset, width, height and z order.
     */
    public ImageConfig(float f, float f2, float f3, float f4, float f5, float f6) {
        this.rotation = f;
        this.centerOffsetXDp = f2;
        this.centerOffsetYDp = f3;
        this.widthDp = f4;
        this.heightDp = f5;
        this.zOrder = f6;
    }

    /**
     * The int argument does not affect the result; every call yields the same default values.
     */
    public ImageConfig(int i) {
        this(0.0f, 0.0f, 0.0f, 120.0f, 120.0f, 0.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageConfig)) {
            return false;
        }
        ImageConfig imageConfig = (ImageConfig) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches the bit-based hashCode.
        if (Float.compare(this.rotation, imageConfig.rotation) != 0) {
            return false;
        }
        if (Float.compare(this.centerOffsetXDp, imageConfig.centerOffsetXDp) != 0) {
            return false;
        }
        if (Float.compare(this.centerOffsetYDp, imageConfig.centerOffsetYDp) != 0) {
            return false;
        }
        if (Float.compare(this.widthDp, imageConfig.widthDp) != 0) {
            return false;
        }
        if (Float.compare(this.heightDp, imageConfig.heightDp) != 0) {
            return false;
        }
        return Float.compare(this.zOrder, imageConfig.zOrder) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds each field's raw float bits into the total with multiplier 31, in field order;
        // this stays consistent with the Float.compare-based equals.
        return (((((((((Float.floatToIntBits(this.rotation) * 31) + Float.floatToIntBits(this.centerOffsetXDp)) * 31) + Float.floatToIntBits(this.centerOffsetYDp)) * 31) + Float.floatToIntBits(this.widthDp)) * 31) + Float.floatToIntBits(this.heightDp)) * 31) + Float.floatToIntBits(this.zOrder);
    }

    @Override
    public final String toString() {
        // For the default config this yields ImageConfig(rotation=0.0, centerOffsetXDp=0.0,
        // centerOffsetYDp=0.0, widthDp=120.0, heightDp=120.0, zOrder=0.0).
        return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.newBuilder().append("ImageConfig(rotation=").append(this.rotation).append(", centerOffsetXDp=").append(this.centerOffsetXDp).append(", centerOffsetYDp=").append(this.centerOffsetYDp).append(", widthDp=").append(this.widthDp).append(", heightDp=").append(this.heightDp).append(", zOrder=").append(this.zOrder).append(')'));
    }
}
