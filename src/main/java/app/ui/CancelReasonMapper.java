/*
 * Converts a BattleCancelReason into the string label used for reporting, such as CANCEL_BUTTON to
 * "active".
 */
package app.ui;

public final class CancelReasonMapper {
   /**
    * A null reason throws when switched on. A reason that no case lists throws
    * NoWhenBranchException.
    */
   public static String reasonToString(BattleCancelReason reason) {
      switch (reason) {
         case CANCEL_BUTTON:
            return "active";
         case MIC_ROOM_START:
            return "mic_room_start";
         case CANCEL_FROM_JSB:
            return "cancel_from_jsb";
         case TIME_OUT:
            return "time_out";
         case HOSTS_LIST_CHANGED:
            // A host list change is reported as live_end when the current match info says the live
            // has ended, and as cohost_end otherwise.
            if (ServiceLocator7.getLiveMatchHelper().getMatchInfo().isLiveEnded()) {
               return "live_end";
            }

            return "cohost_end";
         case UNKNOWN:
            return "unknown";
         default:
            throw new NoWhenBranchException();
      }
   }
}
