/*
 * An immutable value holding a scale pair, a rotation and a translation pair, compared by value.
 * CropGeometry builds these from rectangles, and CropTransformUtil.decompose reads them out of a
 * Matrix with the rotation in degrees.
 */
package app.ui;

public final class CropTransform {

    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float translateX;
    public final float translateY;

    public CropTransform(float scaleX, float scaleY, float rotation, float translateX, float translateY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropTransform)) {
            return false;
        }
        CropTransform other = (CropTransform) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f apart from -0.0f, so
        // two transforms holding the same bits are equal.
        if (Float.compare(this.scaleX, other.scaleX) != 0) {
            return false;
        }
        if (Float.compare(this.scaleY, other.scaleY) != 0) {
            return false;
        }
        if (Float.compare(this.rotation, other.rotation) != 0) {
            return false;
        }
        if (Float.compare(this.translateX, other.translateX) != 0) {
            return false;
        }
        return Float.compare(this.translateY, other.translateY) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the raw bits of the five fields in declaration order with the usual 31
        // multiplier. This stays consistent with equals because both compare floats by bit
        // identity.
        return (((((((Float.floatToIntBits(this.scaleX) * 31) + Float.floatToIntBits(this.scaleY)) * 31) + Float.floatToIntBits(this.rotation)) * 31) + Float.floatToIntBits(this.translateX)) * 31) + Float.floatToIntBits(this.translateY);
    }

    @Override
    public final String toString() {
        // Produces text such as Transform(scaleX=1.0, scaleY=1.0, rotation=0.0, translateX=0.5,
        // translateY=0.0), using a builder from StringBuilderUtils whose release call returns the
        // finished string.
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Transform(scaleX=").append(this.scaleX).append(", scaleY=").append(this.scaleY).append(", rotation=").append(this.rotation).append(", translateX=").append(this.translateX).append(", translateY=").append(this.translateY).append(')'));
    }
}
