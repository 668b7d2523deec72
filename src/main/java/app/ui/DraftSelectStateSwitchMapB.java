/*
 * Another lookup from DraftSelectState ordinal to case number. Its numbering differs from
 * DraftSelectStateSwitchMap, so the two arrays cannot be swapped.
 */
package app.ui;

/**
 * Maps DraftSelectState ordinals to switch case numbers.
 */
public final class DraftSelectStateSwitchMapB {
   public static final int[] SWITCH_MAP;

   static {
      // Sized from values(). Here SELECTED maps to 1, UNSELECT to 2 and NOT_SET to 3, and a
      // constant missing at runtime leaves its slot at 0.
      int[] cases = new int[DraftSelectState.values().length];
      try {
         cases[DraftSelectState.SELECTED.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[DraftSelectState.UNSELECT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[DraftSelectState.NOT_SET.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      SWITCH_MAP = cases;
   }
}
