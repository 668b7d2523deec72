/*
 * Builds an int array indexed by BattleCancelReason ordinal that gives case numbers 1 to 6 in the
 * order CANCEL_BUTTON, HOSTS_LIST_CHANGED, MIC_ROOM_START, CANCEL_FROM_JSB, TIME_OUT, UNKNOWN. An
 * ordinal that is not listed keeps 0.
 */
package app.ui;

public final class CancelReasonOrderSwitchMap {
   public static final int[] $SwitchMap$app$ui$BattleCancelReason;

   static {
      int[] reasonMap = new int[BattleCancelReason.values().length];
      // Each assignment has its own NoSuchFieldError catch, so a constant absent at runtime only
      // leaves its slot 0 and the remaining entries are still filled.
      try {
         reasonMap[BattleCancelReason.CANCEL_BUTTON.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.HOSTS_LIST_CHANGED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.MIC_ROOM_START.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.CANCEL_FROM_JSB.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.TIME_OUT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         reasonMap[BattleCancelReason.UNKNOWN.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$BattleCancelReason = reasonMap;
   }
}
