/*
 * Builds a lookup from HighlightToolType ordinals to switch case numbers 1 to 5 for music, revive,
 * share, caption and text sticker; any other ordinal keeps 0.
 */
package app.ui;

public final class HighlightTypeSwitchMap {
   public static final int[] $SwitchMap$app$ui$HighlightToolType;

   static {
      int[] toolTypes = new int[HighlightToolType.values().length];
      // Each entry is guarded, so an enum constant missing at run time leaves its slot at 0
      // instead of failing class initialisation.
      try {
         toolTypes[HighlightToolType.MUSIC.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         toolTypes[HighlightToolType.REVIVE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         toolTypes[HighlightToolType.SHARE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         toolTypes[HighlightToolType.CAPTION.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         toolTypes[HighlightToolType.TEXT_STICKER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$HighlightToolType = toolTypes;
   }
}
