/*
 * Builds an array once, when the class loads. It is indexed by click-area ordinal and holds case
 * numbers 1 to 6, so a switch can branch on fixed numbers. Any ordinal that is not listed stays 0.
 */
package app.ui;

// Maps click area constants to the case indices of a switch over them.
public final class CellTypeSwitchMap2 {
   public static final int[] $SwitchMap$app$ui$CommentClickArea;

   static {
      int[] map = new int[CommentClickArea.values().length];
      // Each entry has its own try block. If a constant is missing at runtime, its
      // NoSuchFieldError is swallowed, that slot stays 0 and the other entries still fill. For
      // example, AVATAR maps to 2 wherever its ordinal falls.
      try {
         map[CommentClickArea.CELL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[CommentClickArea.AVATAR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[CommentClickArea.USERNAME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[CommentClickArea.BUTTON.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[CommentClickArea.ALPHA_BUTTON.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[CommentClickArea.NULL.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$CommentClickArea = map;
   }
}
