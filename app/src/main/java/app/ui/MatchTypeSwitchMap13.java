/*
 * Builds an int array indexed by MatchType ordinal that gives MATCH_TYPE_TAKE_THE_STAGE case 1 and
 * MATCH_TYPE_CATCH_BEANS case 2; every other ordinal keeps 0, and a constant missing at runtime is
 * skipped.
 */
package app.ui;

public final class MatchTypeSwitchMap13 {
   public static final int[] $SwitchMap$app$ui$MatchType;

   static {
      int[] matchTypeMap = new int[MatchType.values().length];
      try {
         matchTypeMap[MatchType.MATCH_TYPE_TAKE_THE_STAGE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         matchTypeMap[MatchType.MATCH_TYPE_CATCH_BEANS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$MatchType = matchTypeMap;
   }
}
