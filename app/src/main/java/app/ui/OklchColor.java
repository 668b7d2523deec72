/*
 * Value type with no fields: every OklchColor equals every other, hashCode returns the same
 * constant for every instance, and toString prints lightness, chroma and hue as 0.0.
 */
package app.ui;

// All three components are fixed at zero.
public final class OklchColor {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OklchColor)) {
         return false;
      } else if (Float.compare(0.0F, 0.0F) != 0) {
         return false;
      } else if (Float.compare(0.0F, 0.0F) != 0) {
         return false;
      } else {
         return Float.compare(0.0F, 0.0F) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return (Float.floatToIntBits(0.0F) * 31 + Float.floatToIntBits(0.0F)) * 31 + Float.floatToIntBits(0.0F);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("OklchColor(lightness=").append(0.0F).append(", chroma=").append(0.0F).append(", hue=").append(0.0F).append(')'));
   }
}
