/*
 * True when either flag is on; the secondary flag is checked only when the primary flag is off.
 */
package app.ui;

public final class FeatureGate70 {
   public static final boolean isEnabled() {
      boolean var2;
      if(!PrimaryFeatureFlag.isEnabled() && !SecondaryFeatureFlag.isEnabled()) {
         var2 = false;
      } else {
         var2 = true;
      }

      return var2;
   }
}
