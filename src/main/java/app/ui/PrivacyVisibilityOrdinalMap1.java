/*
 * Static lookup table for a switch, mapping PrivacyVisibilityOption ordinals to case numbers:
 * PRIVATE 1, PUBLIC 2, REMIND_LATER 3. Any ordinal left unset stays 0.
 */
package app.ui;

public final class PrivacyVisibilityOrdinalMap1 {
   public static final int[] $SwitchMap$app$ui$PrivacyVisibilityOption;

   static {
      int[] map = new int[PrivacyVisibilityOption.values().length];
      // If a constant is absent from the enum at run time, NoSuchFieldError is caught and that
      // entry stays 0.
      try {
         map[PrivacyVisibilityOption.PRIVATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[PrivacyVisibilityOption.PUBLIC.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[PrivacyVisibilityOption.REMIND_LATER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$PrivacyVisibilityOption = map;
   }
}
