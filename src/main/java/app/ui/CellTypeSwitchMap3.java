/*
 * Builds a table that gives each AnimationType4 constant a fixed case number from 1 to 8, indexed
 * by the constant's ordinal. A constant missing at run time is skipped by catching
 * NoSuchFieldError, so its slot keeps the value 0.
 */
package app.ui;

public final class CellTypeSwitchMap3 {
   public static final int[] switchMap;

   static {
      // The table is sized to the enum's constant count, so every ordinal has a slot, and unmapped
      // slots stay 0.
      int[] ordinals = new int[AnimationType4.values().length];
      try {
         ordinals[AnimationType4.CELL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[AnimationType4.AVATAR.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[AnimationType4.USERNAME.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[AnimationType4.BUTTON.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[AnimationType4.ALPHA_BUTTON.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[AnimationType4.STICKER.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[AnimationType4.IMAGE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[AnimationType4.NULL.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      switchMap = ordinals;
   }
}
