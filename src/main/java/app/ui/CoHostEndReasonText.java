/*
 * Turns a co-host end reason into the string used for tracking, checking live state only when the
 * host list changed.
 */
package app.ui;

public final class CoHostEndReasonText {
    public static String toTrackingName(CoHostEndReason2 op) {
        switch (op) {
            case DECLINE_BUTTON:
                return "active";
            case HOSTS_LIST_CHANGED:
                // A host-list change reports live_end when the live session has ended, otherwise
                // cohost_end.
                if (LiveInteractServices.getLiveMatchHelper().getLiveState().isLiveEnded()) {
                    return "live_end";
                }
                return "cohost_end";
            case HOSTS_GUEST_CHANGED:
                return "host_guest_changed";
            case TIME_OUT:
                return "time_out";
            case LOW_PERFORMANCE:
                return "low_performance";
            case GAME_NOT_READY:
                return "game_not_ready";
            case GAME_VERSION_TOO_LOW:
                return "game_version_too_low";
            // Any value not listed throws NoWhenBranchException.
            default:
                throw new NoWhenBranchException();
        }
    }
}
