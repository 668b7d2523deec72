/*
 * Lookup from MatchType ordinal to case number: 2V2 is 1, 1VN is 2, 1V1 is 3, INDIVIDUAL is 4, and
 * other types stay 0.
 */
package app.ui;

public final class MatchTypeSwitchMap10 {
   public static final int[] WhenMappings;

   static {
      // Each entry is set in its own try, so a constant absent at run time only leaves its slot at
      // 0.
      int[] ordinals = new int[MatchType.values().length];
      try {
         ordinals[MatchType.MATCH_TYPE_2V2.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[MatchType.MATCH_TYPE_1VN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[MatchType.MATCH_TYPE_1V1.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[MatchType.MATCH_TYPE_INDIVIDUAL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      WhenMappings = ordinals;
   }
}
