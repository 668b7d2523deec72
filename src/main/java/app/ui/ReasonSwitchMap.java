/*
 * Builds an int array indexed by BattleCancelReason ordinal that gives case numbers 1 to 6 in the
 * order CANCEL_BUTTON, HOSTS_LIST_CHANGED, TIME_OUT, MIC_ROOM_START, UNKNOWN, CANCEL_FROM_JSB.
 */
package app.ui;

public final class ReasonSwitchMap {
   public static final int[] $SwitchMap$app$ui$BattleCancelReason;

   static {
      int[] reasonMap = new int[BattleCancelReason.values().length];
      // A constant missing at runtime is caught per entry and keeps slot 0, and any ordinal not
      // assigned also stays 0.
      try {
         reasonMap[BattleCancelReason.CANCEL_BUTTON.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.HOSTS_LIST_CHANGED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.TIME_OUT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.MIC_ROOM_START.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.UNKNOWN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.CANCEL_FROM_JSB.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$BattleCancelReason = reasonMap;
   }
}
