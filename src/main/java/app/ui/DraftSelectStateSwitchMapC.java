/*
 * Lookup from DraftSelectState ordinal to case number that covers only two states.
 */
package app.ui;

/**
 * Maps DraftSelectState ordinals to switch case numbers.
 */
public final class DraftSelectStateSwitchMapC {
   public static final int[] SWITCH_MAP;

   static {
      // UNSELECT maps to 1 and SELECTED maps to 2. NOT_SET is never assigned, so it reads 0 and
      // matches no numbered case.
      int[] cases = new int[DraftSelectState.values().length];
      try {
         cases[DraftSelectState.UNSELECT.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[DraftSelectState.SELECTED.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      SWITCH_MAP = cases;
   }
}
