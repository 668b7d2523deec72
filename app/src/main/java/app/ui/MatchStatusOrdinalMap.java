/*
 * Lookup from BattleState ordinal to case number: MATCH_START is 1, MATCH_END is 2, any other
 * state stays 0; a constant missing at run time is skipped.
 */
package app.ui;

public final class MatchStatusOrdinalMap {
   public static final int[] $SwitchMap$app$ui$BattleState;

   static {
      int[] ordinals = new int[BattleState.values().length];
      try {
         ordinals[BattleState.MATCH_START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[BattleState.MATCH_END.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$BattleState = ordinals;
   }
}
