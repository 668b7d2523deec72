/*
 * Immutable text-box styling, compared and hashed by all six fields. The four-argument constructor
 * takes caller colors and a shadow flag, and each tested mask bit replaces one input with a fixed
 * default; the no-argument constructor sets them all.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShareTextBoxUiConfig {

   public final int rootColor;
   public final int rootPadding;
   public final int rootPaddingTop;
   public final int editColor;
   public final float editRadius;
   public final boolean hasEditShadow;

   public ShareTextBoxUiConfig() {
      // 63 is 1+2+4+8+16+32: the colors become R.attr.a0l and R.attr.zc, padding comes from 16,
      // radius from 10, and the shadow is off whatever hasShadow says.
      this(false, 0, 0, 63);
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof ShareTextBoxUiConfig)) {
            return false;
         }

         ShareTextBoxUiConfig config = (ShareTextBoxUiConfig)other;
         if(this.rootColor != config.rootColor) {
            return false;
         }

         if(this.rootPadding != config.rootPadding) {
            return false;
         }

         if(this.rootPaddingTop != config.rootPaddingTop) {
            return false;
         }

         if(this.editColor != config.editColor) {
            return false;
         }

         // Float.compare agrees with floatToIntBits in hashCode, so equal configs always hash
         // equally, including NaN radii.
         if(Float.compare(this.editRadius, config.editRadius) != 0) {
            return false;
         }

         if(this.hasEditShadow != config.hasEditShadow) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // ViewUtils2.hashBoolean turns the boolean into an int so it can join the same times-31
      // chain as the other fields.
      return ((((this.rootColor * 31 + this.rootPadding) * 31 + this.rootPaddingTop) * 31 + this.editColor) * 31 + Float.floatToIntBits(this.editRadius)) * 31 + ViewUtils2.hashBoolean(this.hasEditShadow);
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.obtain();
      builder.append("ShareTextBoxUiConfig(rootColor=");
      builder.append(this.rootColor);
      builder.append(", rootPadding=");
      builder.append(this.rootPadding);
      builder.append(", rootPaddingTop=");
      builder.append(this.rootPaddingTop);
      builder.append(", editColor=");
      builder.append(this.editColor);
      builder.append(", editRadius=");
      builder.append(this.editRadius);
      builder.append(", hasEditShadow=");
      builder.append(this.hasEditShadow);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }

   // Bits of the mask select defaults; padding and radius are zero unless their bit is set.
   public ShareTextBoxUiConfig(boolean hasShadow, int rootColor, int editColor, int mask) {
      if((mask & 1) != 0) {
         rootColor = R.attr.a0l;
      }

      int padding;
      // Bit 2 set gives 16 through dpToFloat and floatToPx; clear gives 0, so mask 0 yields no
      // padding and keeps both caller colors.
      if((mask & 2) != 0) {
         padding = DimenUtils2.floatToPx(Float.valueOf(DpConverter.dpToFloat(Integer.valueOf(16))));
      } else {
         padding = 0;
      }

      if((mask & 8) != 0) {
         editColor = R.attr.zc;
      }

      float radius;
      if((mask & 16) != 0) {
         radius = DpConverter.dpToFloat(Integer.valueOf(10));
      } else {
         radius = 0.0F;
      }

      boolean shadow;
      // Bit 32 forces the shadow off and overrides hasShadow; only when it is clear does the
      // argument reach the field.
      if((mask & 32) != 0) {
         shadow = false;
      } else {
         shadow = hasShadow;
      }

      this.rootColor = rootColor;
      this.rootPadding = padding;
      // No input reaches rootPaddingTop; every instance holds 0 here.
      this.rootPaddingTop = 0;
      this.editColor = editColor;
      this.editRadius = radius;
      this.hasEditShadow = shadow;
   }
}
