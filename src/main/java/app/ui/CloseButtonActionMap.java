/*
 * Builds a table from ActionButtonType ordinals to small switch keys: 1 for CLOSE_BUTTON, 2 for
 * POST_BUTTON, and 0 for any other constant or for one absent at runtime.
 */
package app.ui;

public final class CloseButtonActionMap {
   public static final int[] $SwitchMap$app$ui$ActionButtonType;

   static {
      int[] ordinals = new int[ActionButtonType.values().length];
      // A constant may be missing at runtime; skip it then
      try {
         ordinals[ActionButtonType.CLOSE_BUTTON.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[ActionButtonType.POST_BUTTON.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$ActionButtonType = ordinals;
   }
}
