/*
 * Immutable float rectangle given by width, height, center point and rotation, with value equality
 * over all five fields.
 */
package app.ui;

public final class FixMaterialRect {
   public final float width;

   public final float height;

   public final float centerX;

   public final float centerY;

   public final float rotate;

   /**
    * Fields are stored as given; no range or sign check is made, so callers own the validity of
    * sizes and angle.
    */
   public FixMaterialRect(float width, float height, float centerX, float centerY, float rotate) {
        this.width = width;
        this.height = height;
        this.centerX = centerX;
        this.centerY = centerY;
        this.rotate = rotate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FixMaterialRect)) return false;
        FixMaterialRect that = (FixMaterialRect) other;
        // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, so rectangles
        // differing only in a signed zero are unequal.
        return Float.compare(this.width, that.width) == 0
                && Float.compare(this.height, that.height) == 0
                && Float.compare(this.centerX, that.centerX) == 0
                && Float.compare(this.centerY, that.centerY) == 0
                && Float.compare(this.rotate, that.rotate) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the five bit patterns with multiplier 31 in field order; changing the field order
        // changes hashes but not equality.
        int result = Float.floatToIntBits(this.width);
        result = result * 31 + Float.floatToIntBits(this.height);
        result = result * 31 + Float.floatToIntBits(this.centerX);
        result = result * 31 + Float.floatToIntBits(this.centerY);
        result = result * 31 + Float.floatToIntBits(this.rotate);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Output lists fields in constructor order, e.g. FixMaterialRect(width=1.0, height=2.0,
        // centerX=0.5, centerY=0.5, rotate=0.0).
        sb.append("FixMaterialRect(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", centerX=");
        sb.append(this.centerX);
        sb.append(", centerY=");
        sb.append(this.centerY);
        sb.append(", rotate=");
        sb.append(this.rotate);
        sb.append(')');
        return sb.toString();
    }
}
