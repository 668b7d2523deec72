/*
 * Immutable value holding four background dimensions, compared and hashed by all four fields. Both
 * constructors run the mask constructor, which computes every field from fixed amounts, so an
 * instance never carries caller-chosen sizes. The corner radius stays the float from
 * DpConverter.dpToFloat, while padding, height and margin also pass through DimenUtils2.floatToPx
 * and become ints.
 */
package app.ui;

public final class BgInfo {

   public final float cornerRadius;
   public final int bgPadding;
   public final int bgHeight;
   public final int bgMargin;

   public BgInfo() {
      // Passes 0, but the mask is not read, so this yields the same fields as any other mask
      // would.
      this(0);
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof BgInfo)) {
            return false;
         }

         BgInfo info = (BgInfo)other;
         // Float.compare matches floatToIntBits in hashCode: NaN equals NaN and 0.0 differs from
         // -0.0, so equal objects always get equal hashes.
         if(Float.compare(this.cornerRadius, info.cornerRadius) != 0) {
            return false;
         }

         if(this.bgPadding != info.bgPadding) {
            return false;
         }

         if(this.bgHeight != info.bgHeight) {
            return false;
         }

         if(this.bgMargin != info.bgMargin) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return ((Float.floatToIntBits(this.cornerRadius) * 31 + this.bgPadding) * 31 + this.bgHeight) * 31 + this.bgMargin;
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("BGInfo(cornerRadius=");
      builder.append(this.cornerRadius);
      builder.append(", bgPadding=");
      builder.append(this.bgPadding);
      builder.append(", bgHeight=");
      builder.append(this.bgHeight);
      builder.append(", bgMargin=");
      builder.append(this.bgMargin);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }

   // The mask is ignored: every field always takes its default dimension.
   public BgInfo(int mask) {
      float radius = DpConverter.dpToFloat(Integer.valueOf(200));
      int padding = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(Integer.valueOf(6))));
      int height = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(Integer.valueOf(18))));
      int margin = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(Integer.valueOf(2))));
      this.cornerRadius = radius;
      this.bgPadding = padding;
      this.bgHeight = height;
      this.bgMargin = margin;
   }
}
