/*
 * Mutable builder whose build call turns its public fields into a SheetConfig2. panelType picks
 * the variant and overwrites some fields in place, so a reused builder keeps those changes; the
 * variant then decides which ratio is passed on, and the shadow flag gates auto height.
 */
package app.ui;

import kotlin.text.StringsKt;

public final class PanelConfigBuilder {
   public String text;
   public Float fixedHeightRatio;
   public Float fitContentRatio;
   public boolean dragEnabled;
   public ConfigSizeLevel panelType;
   public Integer heightLimit;
   public Boolean dismissOnTouch;
   public boolean autoHeightEnabled = true;
   public boolean hasShadow = true;
   public boolean fullWidth = true;

   public final SheetConfig2 build() {
      ConfigSizeLevel type = this.panelType;
      // A null panelType fails before any field is touched.
      if(type == null) {
         throw new IllegalArgumentException("`panelType` is required");
      }

      String rawText = this.text;
      // A null text is treated as an empty string before StringsKt.LJJZZI.
      String trimmedText = StringsKt.LJJZZI(rawText == null ? "" : rawText).toString();
      FlexibleVariant variant;
      switch(type) {
      case NORMAL:
         variant = FlexibleVariant.FIT_CONTENT;
         // Caller values for fitContentRatio, autoHeightEnabled, hasShadow and fullWidth are
         // replaced, e.g. hasShadow true still ends false.
         this.fitContentRatio = Float.valueOf(0.6F);
         this.autoHeightEnabled = false;
         this.hasShadow = false;
         this.fullWidth = false;
         break;
      case SEVEN:
         // Reads hasShadow as left by earlier builds: after a NORMAL build sets it false, a later
         // SEVEN build on the same builder picks FIX_HEIGHT.
         if(this.hasShadow) {
            variant = FlexibleVariant.AUTO;
         } else {
            variant = FlexibleVariant.FIX_HEIGHT;
         }

         this.fixedHeightRatio = Float.valueOf(0.73F);
         this.dragEnabled = false;
         break;
      default:
         throw new NoWhenBranchException();
      }

      Float fixedRatio = this.fixedHeightRatio;
      Float fitRatio = this.fitContentRatio;
      // Only the ratio that belongs to the chosen variant is passed on.
      int[] variantCases = PanelConfigBuilder$WhenMappings.$EnumSwitchMapping$1;
      Float fitContent = null;
      // Cases come from the ordinal-indexed mapping table: 3 and 4 drop fixedRatio, and below only
      // 3 forwards fitRatio, so case 4 sends neither ratio.
      switch(variantCases[variant.ordinal()]) {
      case 1:
      case 2:
         break;
      case 3:
      case 4:
         fixedRatio = null;
         break;
      default:
         throw new NoWhenBranchException();
      }

      switch(variantCases[variant.ordinal()]) {
      case 1:
      case 2:
      case 4:
         break;
      case 3:
         fitContent = fitRatio;
         break;
      default:
         throw new NoWhenBranchException();
      }

      Boolean dismiss = this.dismissOnTouch;
      boolean dismissValue;
      if(dismiss != null) {
         dismissValue = dismiss.booleanValue();
      } else {
         dismissValue = false;
      }

      Integer limit = this.heightLimit;
      boolean shadow = this.hasShadow;
      boolean autoHeight;
      // Without a shadow, auto height is always off, whatever autoHeightEnabled holds.
      if(!shadow) {
         autoHeight = false;
      } else {
         autoHeight = this.autoHeightEnabled;
      }

      boolean fullWidthValue = this.fullWidth;
      boolean drag = this.dragEnabled;
      return new SheetConfig2(variant, limit, trimmedText, fixedRatio, fitContent, autoHeight, shadow, fullWidthValue, drag, dismissValue, null, null);
   }

}
