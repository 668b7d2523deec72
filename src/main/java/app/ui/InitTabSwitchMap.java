/*
 * Lookup table that maps each LiveSceneType ordinal to a small case number: 1 for INIT, 2 for
 * PLAY_TAB_SELECTED, and 0 for every other constant.
 */
package app.ui;

// $FF: synthetic class
public final class InitTabSwitchMap {

   public static final int[] $SwitchMap$app$ui$LiveSceneType;

   static {
      int[] ordinals = new int[LiveSceneType.values().length];
      // Each entry is guarded, so an enum constant missing at run time leaves its slot at 0
      // instead of failing class initialization.
      try {
         ordinals[LiveSceneType.INIT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[LiveSceneType.PLAY_TAB_SELECTED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$LiveSceneType = ordinals;
   }
}
