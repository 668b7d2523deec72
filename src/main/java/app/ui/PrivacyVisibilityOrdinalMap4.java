/*
 * Static switch table over PrivacyVisibilityOption ordinals: PUBLIC maps to 1, REMIND_LATER to 2
 * and PRIVATE to 3. Unset entries stay 0.
 */
package app.ui;

public final class PrivacyVisibilityOrdinalMap4 {
   public static final int[] $SwitchMap$app$ui$PrivacyVisibilityOption;

   static {
      int[] map = new int[PrivacyVisibilityOption.values().length];
      // A constant missing at run time throws NoSuchFieldError, which is caught so that only its
      // slot stays 0.
      try {
         map[PrivacyVisibilityOption.PUBLIC.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[PrivacyVisibilityOption.REMIND_LATER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[PrivacyVisibilityOption.PRIVATE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$PrivacyVisibilityOption = map;
   }
}
