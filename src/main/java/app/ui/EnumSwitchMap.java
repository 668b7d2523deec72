/*
 * Fills two ordinal-to-case tables: SettleType CUTSHORT and NORMAL get 1 and 2, CompetitionStatus
 * START and SETTLE get 1 and 2, and every other constant stays 0.
 */
package app.ui;

// Ordinal lookup tables for switches over SettleType and CompetitionStatus.
public final class EnumSwitchMap {
   public static final int[] $SwitchMap$app$ui$SettleType;
   public static final int[] $SwitchMap$app$ui$CompetitionStatus;

   static {
      int[] settleTypes = new int[SettleType.values().length];
      // Each store is guarded on its own, so a constant missing at run time raises
      // NoSuchFieldError and leaves only its own slot at 0.
      try {
         settleTypes[SettleType.CUTSHORT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         settleTypes[SettleType.NORMAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$SettleType = settleTypes;
      int[] statuses = new int[CompetitionStatus.values().length];
      try {
         statuses[CompetitionStatus.START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         statuses[CompetitionStatus.SETTLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$ui$CompetitionStatus = statuses;
   }
}
