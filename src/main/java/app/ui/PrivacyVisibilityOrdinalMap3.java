/*
 * Static switch table over PrivacyVisibilityOption ordinals: PRIVATE maps to 1, REMIND_LATER to 2
 * and PUBLIC to 3. Any ordinal left unset stays 0.
 */
package app.ui;

public final class PrivacyVisibilityOrdinalMap3 {
   public static final int[] $SwitchMap$app$ui$PrivacyVisibilityOption;

   static {
      int[] map = new int[PrivacyVisibilityOption.values().length];
      // Each entry is guarded separately, so one absent constant leaves only its own slot at 0.
      try {
         map[PrivacyVisibilityOption.PRIVATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[PrivacyVisibilityOption.REMIND_LATER.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[PrivacyVisibilityOption.PUBLIC.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$PrivacyVisibilityOption = map;
   }
}
