/*
 * Maps PageType ordinals to switch cases: EDIT_PROFILE_PAGE becomes 1 and every other value 0; a
 * constant missing at runtime is caught and left at 0.
 */
package app.ui;

public final class PageTypeSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] ordinals = new int[PageType.values().length];
      try {
         ordinals[PageType.EDIT_PROFILE_PAGE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = ordinals;
   }
}
