/*
 * Static switch table in which only REMIND_LATER maps to case 1; every other
 * PrivacyVisibilityOption ordinal stays 0.
 */
package app.ui;

public final class PrivacyVisibilityOrdinalMap2 {
   public static final int[] $SwitchMap$app$ui$PrivacyVisibilityOption;

   static {
      int[] map = new int[PrivacyVisibilityOption.values().length];
      // A missing REMIND_LATER constant raises NoSuchFieldError, which is caught and leaves the
      // table all zeros.
      try {
         map[PrivacyVisibilityOption.REMIND_LATER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$PrivacyVisibilityOption = map;
   }
}
