/*
 * Double-precision rectangle given by width, height, center and rotation, compared, hashed and
 * printed over all five fields.
 */
package app.ui;

public final class NormalizedMaterialRect {

   public final double width;

   public final double height;

   public final double centerX;

   public final double centerY;

   public final double rotate;

   /**
    * Values are stored unchecked; nothing here enforces any normalized range, so callers must
    * supply values in the range consumers expect.
    */
   public NormalizedMaterialRect(double width, double height, double centerX, double centerY, double rotate) {
        this.width = width;
        this.height = height;
        this.centerX = centerX;
        this.centerY = centerY;
        this.rotate = rotate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NormalizedMaterialRect)) return false;
        NormalizedMaterialRect that = (NormalizedMaterialRect) other;
        // Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, checked field by
        // field in constructor order.
        return Double.compare(this.width, that.width) == 0 &&
               Double.compare(this.height, that.height) == 0 &&
               Double.compare(this.centerX, that.centerX) == 0 &&
               Double.compare(this.centerY, that.centerY) == 0 &&
               Double.compare(this.rotate, that.rotate) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds each field's hashDouble value with multiplier 31 in the order width, height,
        // centerX, centerY, rotate.
        int result = HashUtils.hashDouble(this.width);
        result = result * 31 + HashUtils.hashDouble(this.height);
        result = result * 31 + HashUtils.hashDouble(this.centerX);
        result = result * 31 + HashUtils.hashDouble(this.centerY);
        result = result * 31 + HashUtils.hashDouble(this.rotate);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints every field in constructor order, each in Java's default double format such as
        // 0.5.
        sb.append("NormalizedMaterialRect(width=");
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
