/*
 * Builds a lookup from DraftSelectState ordinal to a case number for switch statements. Any state
 * not listed here reads 0.
 */
package app.ui;

/**
 * Maps DraftSelectState ordinals to switch case numbers.
 */
public final class DraftSelectStateSwitchMap {
   public static final int[] SWITCH_MAP;

   static {
      // Sized from values() so every ordinal has a slot. Here SELECTED maps to 1, NOT_SET to 2 and
      // UNSELECT to 3.
      int[] cases = new int[DraftSelectState.values().length];
      // Each catch lets class setup finish if that constant is absent at runtime, and its slot
      // then stays 0.
      try {
         cases[DraftSelectState.SELECTED.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[DraftSelectState.NOT_SET.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[DraftSelectState.UNSELECT.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      SWITCH_MAP = cases;
   }
}
