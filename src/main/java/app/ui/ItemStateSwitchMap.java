/*
 * Holds two lookups from enum ordinals to switch case numbers. Load states LOADING, PROCESSED,
 * NORMAL and SPINNER_LOADING map to 1 to 4, and tool types REVIVE and CAPTION map to 1 and 2.
 */
package app.ui;

public final class ItemStateSwitchMap {
   public static final int[] $SwitchMap$app$ui$HighlightLoadState;
   public static final int[] $SwitchMap$app$ui$HighlightToolType;

   static {
      int[] loadStates = new int[HighlightLoadState.values().length];
      try {
         loadStates[HighlightLoadState.LOADING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         loadStates[HighlightLoadState.PROCESSED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         loadStates[HighlightLoadState.NORMAL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         loadStates[HighlightLoadState.SPINNER_LOADING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$HighlightLoadState = loadStates;
      // Every other tool type stays 0, which matches none of the case numbers; each entry is
      // guarded so that a missing constant leaves 0.
      int[] toolTypes = new int[HighlightToolType.values().length];
      try {
         toolTypes[HighlightToolType.REVIVE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         toolTypes[HighlightToolType.CAPTION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$HighlightToolType = toolTypes;
   }
}
