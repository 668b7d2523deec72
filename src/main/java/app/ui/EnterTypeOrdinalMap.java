/*
 * Fills the lookup table at class initialisation by assigning ENTER_ROOM, DEFAULT, DRAW and BUTTON
 * the case numbers 1 to 4, in that order, keyed by their current ordinals.
 */
package app.ui;

// Ordinal lookup table used by switches over SkylightRefreshMode
public final class EnterTypeOrdinalMap {
   public static final int[] $SwitchMap$app$ui$SkylightRefreshMode;

   static {
      // Any constant not listed keeps 0. Each catch swallows a NoSuchFieldError for a missing
      // constant, so the table still builds.
      int[] mapping = new int[SkylightRefreshMode.values().length];
      try {
         mapping[SkylightRefreshMode.ENTER_ROOM.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[SkylightRefreshMode.DEFAULT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[SkylightRefreshMode.DRAW.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[SkylightRefreshMode.BUTTON.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$SkylightRefreshMode = mapping;
   }
}
