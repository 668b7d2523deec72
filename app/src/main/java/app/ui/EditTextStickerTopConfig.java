/*
 * Immutable set of five flags for the top area, compared by value. The mask constructor clears
 * each of the first four flags whose bit is set and fixes enableTTSOnTop to false. The no-argument
 * constructor passes mask 31, which clears all four. equals and hashCode cover the same five
 * fields, so equal configs hash alike.
 */
package app.ui;

public final class EditTextStickerTopConfig {
   public final boolean useRecyclerView;
   public final boolean enableClickAnimation;
   public final boolean enableFontIcon;
   public final boolean enableExpandClickArea;
   public final boolean enableTTSOnTop;

   public EditTextStickerTopConfig(boolean useRecyclerView, boolean enableClickAnimation, boolean enableFontIcon, boolean enableExpandClickArea, boolean enableTTSOnTop) {
      this.useRecyclerView = useRecyclerView;
      this.enableClickAnimation = enableClickAnimation;
      this.enableFontIcon = enableFontIcon;
      this.enableExpandClickArea = enableExpandClickArea;
      this.enableTTSOnTop = enableTTSOnTop;
   }

   // enableTTSOnTop is always false here; set bits in mask reset the given flags to false.
   public EditTextStickerTopConfig(boolean useRecyclerView, boolean enableClickAnimation, boolean enableFontIcon, boolean enableExpandClickArea, int mask) {
      // Bits: 1 useRecyclerView, 2 click animation, 4 font icon, 8 expanded click area. Example:
      // mask 5 with every argument true gives false, true, false, true, false.
      this((mask & 1) != 0 ? false : useRecyclerView, (mask & 2) != 0 ? false : enableClickAnimation,
            (mask & 4) != 0 ? false : enableFontIcon, (mask & 8) != 0 ? false : enableExpandClickArea, false);
   }

   public EditTextStickerTopConfig() {
      // 31 is 0x1F, which covers all four tested bits, so the result is all false.
      this(false, false, false, false, 31);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof EditTextStickerTopConfig) {
            EditTextStickerTopConfig config = (EditTextStickerTopConfig)other;
            if (this.useRecyclerView == config.useRecyclerView && this.enableClickAnimation == config.enableClickAnimation && this.enableFontIcon == config.enableFontIcon && this.enableExpandClickArea == config.enableExpandClickArea && this.enableTTSOnTop == config.enableTTSOnTop) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Multiplier-31 combination in field order, over the same five fields that equals compares.
      return (((ViewUtils.booleanHashCode(this.useRecyclerView) * 31 + ViewUtils.booleanHashCode(this.enableClickAnimation)) * 31
            + ViewUtils.booleanHashCode(this.enableFontIcon)) * 31 + ViewUtils.booleanHashCode(this.enableExpandClickArea)) * 31
            + ViewUtils.booleanHashCode(this.enableTTSOnTop);
   }

   @Override
   public final String toString() {
      // Builds the text with a StringBuilderPool builder; release yields the final String.
      return StringBuilderPool.release(StringBuilderPool.obtain().append("EditTextStickerTopConfig(useRecyclerView=").append(this.useRecyclerView)
            .append(", enableClickAnimation=").append(this.enableClickAnimation).append(", enableFontIcon=").append(this.enableFontIcon)
            .append(", enableExpandClickArea=").append(this.enableExpandClickArea).append(", enableTTSOnTop=").append(this.enableTTSOnTop).append(')'));
   }
}
