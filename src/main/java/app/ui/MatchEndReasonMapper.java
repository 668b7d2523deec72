/*
 * Maps an end action to its report string. A hosts-list change reports live_end or cohost_end
 * depending on whether the live has ended. Any other or null action throws.
 */
package app.ui;

public final class MatchEndReasonMapper {

    public static String toEndReason(IndividualMatchAction reason) {
        switch (reason) {
            case HOSTS_LIST_CHANGED:
                return LiveInteractServices.getLiveMatchHelper().getMatchContext().isLiveEnded() ? "live_end" : "cohost_end";
            case DECLINE_BUTTON:
                return "active";
            case TIME_OUT:
                return "time_out";
            default:
                throw new NoWhenBranchException();
        }
    }
}
