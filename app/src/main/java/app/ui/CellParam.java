/*
 * Immutable value for one collage cell's position, size and rotation, with value-based equality,
 * hashing and a pooled-builder string form. CollageHelper.toCollageParam fills x and width as
 * fractions of the column count and y and height as fractions of the row count. CellLayoutBuilder2
 * then multiplies those fractions by the canvas width and height to get pixel rectangles.
 */
package app.ui;

public final class CellParam {
   public final float cellHeight;
   public final float cellRotation;
   public final float cellWidth;
   public final float cellX;
   public final float cellY;

   public CellParam(float x, float y, float width, float height, float rotation) {
      this.cellX = x;
      this.cellY = y;
      this.cellWidth = width;
      this.cellHeight = height;
      this.cellRotation = rotation;
   }

   @Override
   public final boolean equals(Object other) {
      // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0 from -0.0. This matches
      // the floatToIntBits hash, so equal objects always hash alike.
      boolean result = true;
      if (this != other) {
         if (other instanceof CellParam) {
            CellParam param = (CellParam)other;
            if (Float.compare(this.cellX, param.cellX) != 0) {
               return false;
            }

            if (Float.compare(this.cellY, param.cellY) != 0) {
               return false;
            }

            if (Float.compare(this.cellWidth, param.cellWidth) != 0) {
               return false;
            }

            if (Float.compare(this.cellHeight, param.cellHeight) != 0) {
               return false;
            }

            if (Float.compare(this.cellRotation, param.cellRotation) != 0) {
               return false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Folds the raw bits of the fields with multiplier 31 in the order x, y, width, height,
      // rotation.
      return (((Float.floatToIntBits(this.cellX) * 31 + Float.floatToIntBits(this.cellY)) * 31 + Float.floatToIntBits(this.cellWidth)) * 31 + Float.floatToIntBits(this.cellHeight)) * 31 + Float.floatToIntBits(this.cellRotation);
   }

   @Override
   public final String toString() {
      // The builder comes from StringBuilderPool, and release yields the string this method
      // returns.
      StringBuilder builder = StringBuilderPool.obtain();
      builder.append("CellParam(x=");
      builder.append(this.cellX);
      builder.append(", y=");
      builder.append(this.cellY);
      builder.append(", width=");
      builder.append(this.cellWidth);
      builder.append(", height=");
      builder.append(this.cellHeight);
      builder.append(", rotation=");
      builder.append(this.cellRotation);
      builder.append(')');
      return StringBuilderPool.release(builder);
   }
}
