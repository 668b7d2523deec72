/*
 * Two display values whose toString gives the lowercase names "none" and "flex".
 */
package app.ui;

public enum DisplayType2 {
   NONE,
   FLEX;

   public static final DisplayTypeCompanion Companion = new DisplayTypeCompanion();

   @Override
   public String toString() {
      String value;
      switch (this) {
         case NONE:
            value = "none";
            break;
         case FLEX:
            value = "flex";
            break;
         default:
            // Both constants have cases above, so this branch is only a guard for the exhaustive
            // switch.
            throw new NoWhenBranchException();
      }

      return value;
   }
}
