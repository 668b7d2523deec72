/*
 * Immutable value holding divider sizes, compared and hashed by all four fields. Every constructor
 * path computes the fields from fixed amounts: width stays the float from
 * DpConverter.dpToFloat(0.75), while height and both margins pass through DimenUtils2.floatToPx to
 * ints.
 */
package app.ui;

public final class DividerInfo {

   public final float dividerWidth;
   public final int dividerHeight;
   public final int dividerMarginEnd;
   public final int dividerMarginStart;

   public DividerInfo() {
      // Passes 0; since the mask is not read, every instance gets the same fields.
      this(0);
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof DividerInfo)) {
            return false;
         }

         DividerInfo info = (DividerInfo)other;
         // Float.compare keeps equality consistent with floatToIntBits in hashCode, so NaN widths
         // match and 0.0 and -0.0 do not.
         if(Float.compare(this.dividerWidth, info.dividerWidth) != 0) {
            return false;
         }

         if(this.dividerHeight != info.dividerHeight) {
            return false;
         }

         if(this.dividerMarginStart != info.dividerMarginStart) {
            return false;
         }

         if(this.dividerMarginEnd != info.dividerMarginEnd) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash must cover exactly the fields equals compares; their order changes the hash value
      // but not correctness.
      return ((Float.floatToIntBits(this.dividerWidth) * 31 + this.dividerHeight) * 31 + this.dividerMarginStart) * 31 + this.dividerMarginEnd;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("DividerInfo(dividerWidth=");
      builder.append(this.dividerWidth);
      builder.append(", dividerHeight=");
      builder.append(this.dividerHeight);
      builder.append(", dividerMarginStart=");
      builder.append(this.dividerMarginStart);
      builder.append(", dividerMarginEnd=");
      builder.append(this.dividerMarginEnd);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }

   // The mask is ignored: every field always takes its default dimension.
   public DividerInfo(int mask) {
      float width = DpConverter.dpToFloat(0.75);
      int height = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(Integer.valueOf(8))));
      // Both margins start from the same 3.5, so start and end hold equal values.
      int marginStart = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(3.5)));
      int marginEnd = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(3.5)));
      this.dividerWidth = width;
      this.dividerHeight = height;
      this.dividerMarginStart = marginStart;
      this.dividerMarginEnd = marginEnd;
   }
}
