/*
 * Maps each anchor window display mode to its LinkMicAnchorWindowsDisplayType counterpart or to a
 * plain integer code, both chosen by switching on the constant's ordinal.
 */
package app.ui;

public enum AnchorWindowDisplayType {
   None,
   FullScreen,
   Fixed,
   Float;

   public static final AnchorWindowDisplayTypeCompanion Companion = new AnchorWindowDisplayTypeCompanion();

   /**
    * Switches on ordinal(), so reordering or inserting constants silently changes which target
    * value each one gets; the default branch cannot be reached while exactly four constants exist.
    */
   public final LinkMicAnchorWindowsDisplayType into() {
      LinkMicAnchorWindowsDisplayType result;
      switch (this.ordinal()) {
         case 0:
            result = LinkMicAnchorWindowsDisplayType.VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_NONE;
            break;
         case 1:
            result = LinkMicAnchorWindowsDisplayType.VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FULL_SCREEN;
            break;
         case 2:
            result = LinkMicAnchorWindowsDisplayType.VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FIXED;
            break;
         case 3:
            result = LinkMicAnchorWindowsDisplayType.VAR_LINK_MIC_ANCHOR_WINDOWS_DISPLAY_TYPE_FLOAT;
            break;
         default:
            throw new NoWhenBranchException();
      }

      return result;
   }

   /**
    * The code equals the ordinal: None gives 0, FullScreen 1, Fixed 2, Float 3.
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
         default:
            throw new NoWhenBranchException();
      }

      return value;
   }
}
