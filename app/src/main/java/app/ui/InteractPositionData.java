/*
 * Immutable value holding a sticker's placement as floats: translation, rotation, scale and size.
 * equals checks each field with Float.compare, and hashCode folds each field's floatToIntBits, so
 * the two agree. toString prints every field.
 */
package app.ui;

public final class InteractPositionData {
   public final float transitionX;
   public final float transitionY;
   public final float rotation;
   public final float scale;
   public final float width;
   public final float height;

   /**
    * Yields all zeros with scale 1: the mask 63 has the 8 bit set, so the scale argument of 0 is
    * replaced by the default.
    */
   public InteractPositionData() {
      this(0.0F, 63);
   }

   public InteractPositionData(float transitionX, float transitionY, float rotation, float scale, float width, float height) {
      this.transitionX = transitionX;
      this.transitionY = transitionY;
      this.rotation = rotation;
      this.scale = scale;
      this.width = width;
      this.height = height;
   }

   // Only the scale can be given here; bit 8 of the mask selects the default scale of 1.
   public InteractPositionData(float scale, int defaultsMask) {
      this(0.0F, 0.0F, 0.0F, (defaultsMask & 8) != 0 ? 1.0F : scale, 0.0F, 0.0F);
   }

   @Override
   public boolean equals(Object other) {
      // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. This
      // keeps equals in step with the floatToIntBits values that hashCode uses.
      if (this != other) {
         if (other instanceof InteractPositionData) {
            InteractPositionData data = (InteractPositionData)other;
            if (Float.compare(this.transitionX, data.transitionX) != 0) {
               return false;
            }

            if (Float.compare(this.transitionY, data.transitionY) != 0) {
               return false;
            }

            if (Float.compare(this.rotation, data.rotation) != 0) {
               return false;
            }

            if (Float.compare(this.scale, data.scale) != 0) {
               return false;
            }

            if (Float.compare(this.width, data.width) != 0) {
               return false;
            }

            if (Float.compare(this.height, data.height) != 0) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // A 31-multiplier fold over each field's bits in declaration order. Objects that are equal
      // under equals have the same bits and so the same hash.
      return ((((Float.floatToIntBits(this.transitionX) * 31 + Float.floatToIntBits(this.transitionY)) * 31 + Float.floatToIntBits(this.rotation)) * 31 + Float.floatToIntBits(this.scale)) * 31 + Float.floatToIntBits(this.width)) * 31 + Float.floatToIntBits(this.height);
   }

   @Override
   public String toString() {
      // Output takes the form InteractPositionData(transitionX=…, …, w=…, h=…), with width and
      // height printed under the short labels w and h.
      StringBuilder builder = StringBuilderUtils.obtain();
      StringBuilder part = builder.append("InteractPositionData(transitionX=");
      part.append(this.transitionX);
      part = builder.append(", transitionY=");
      part.append(this.transitionY);
      part = builder.append(", rotation=");
      part.append(this.rotation);
      part = builder.append(", scale=");
      part.append(this.scale);
      part = builder.append(", w=");
      part.append(this.width);
      part = builder.append(", h=");
      part.append(this.height);
      part = builder.append(')');
      return StringBuilderUtils.toText(builder);
   }
}
