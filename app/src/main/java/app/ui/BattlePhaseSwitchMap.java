/*
 * Builds a table from each CompetitionStatus ordinal to a case number: START, START_FINAL_CALL,
 * SETTLE, DRAW and PUNISH get 1 through 5, and any other status keeps 0.
 */
package app.ui;

// Ordinal lookup table for switches over CompetitionStatus.
public final class BattlePhaseSwitchMap {
   public static final int[] $SwitchMap$app$ui$CompetitionStatus;

   static {
      int[] statuses = new int[CompetitionStatus.values().length];
      // Each store sits in its own try, so a constant missing at run time raises NoSuchFieldError,
      // is skipped, and leaves the other slots filled.
      try {
         statuses[CompetitionStatus.START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         statuses[CompetitionStatus.START_FINAL_CALL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         statuses[CompetitionStatus.SETTLE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         statuses[CompetitionStatus.DRAW.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         statuses[CompetitionStatus.PUNISH.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$CompetitionStatus = statuses;
   }
}
