/*
 * Lists the link-mic layout styles and converts each one to its LinkMicLayoutStyle2 value or to an
 * integer code, using switches on the constant's ordinal.
 */
package app.ui;

public enum LinkMicLayoutStyle {
   Unknown,
   OverlappingFlow,
   OverlappingFixed,
   GridFlow,
   GridFixed;

   public static final LinkMicLayoutStyleCompanion Companion = new LinkMicLayoutStyleCompanion();

   /**
    * Because the mapping follows ordinal(), the order of the constants decides the result. Adding
    * a constant without a new case makes this throw NoWhenBranchException.
    */
   public final LinkMicLayoutStyle2 into() {
      LinkMicLayoutStyle2 result;
      switch (this.ordinal()) {
         case 0:
            result = LinkMicLayoutStyle2.VAR_LINK_MIC_LAYOUT_STYLE_UNKNOWN;
            break;
         case 1:
            result = LinkMicLayoutStyle2.VAR_LINK_MIC_LAYOUT_STYLE_OVERLAPPING_FLOW;
            break;
         case 2:
            result = LinkMicLayoutStyle2.VAR_LINK_MIC_LAYOUT_STYLE_OVERLAPPING_FIXED;
            break;
         case 3:
            result = LinkMicLayoutStyle2.VAR_LINK_MIC_LAYOUT_STYLE_GRID_FLOW;
            break;
         case 4:
            result = LinkMicLayoutStyle2.VAR_LINK_MIC_LAYOUT_STYLE_GRID_FIXED;
            break;
         default:
            throw new NoWhenBranchException();
      }

      return result;
   }

   /**
    * Returns the ordinal itself, for example GridFlow gives 3 and GridFixed gives 4.
    */
   public final int intoInt() {
      int value;
      switch (this.ordinal()) {
         case 0:
            value = 0;
            break;
         case 1:
            value = 1;
            break;
         case 2:
            value = 2;
            break;
         case 3:
            value = 3;
            break;
         case 4:
            value = 4;
            break;
         default:
            throw new NoWhenBranchException();
      }

      return value;
   }
}
