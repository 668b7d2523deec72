/*
 * Runnable that sends a profile-exit analytics event. The event is built from a profile entrance
 * id plus four strings captured at construction. run wraps the report in trace markers and
 * swallows any throwable that the exception filter marks as ignorable; all other throwables are
 * rethrown.
 */
package app.ui;

public final class ProfileExitReporter implements Runnable {

    public final String homepageUid;

    public final String enterFrom;

    public final String previousPage;

    public final String actionType;

    public void report() {
        EventParams7 eventParams = new EventParams7();
        eventParams.putEntranceId(ProfileEntranceIds.PROFILE_ENTRANCE_ID, "profile_entrance_id");
        eventParams.putString("homepage_uid", this.homepageUid);
        eventParams.putString("enter_from", this.enterFrom);
        eventParams.putString("previous_page", this.previousPage);
        eventParams.putString("action_type", this.actionType);
        // The event is tracked with every parameter collected above as a single map.
        EventTracker43.trackEventAll("profile_exit", eventParams.params);
    }

    @Override
    public void run() {
        TraceLogger.begin("ProfileStatistics@a865.reportProfileExit$1");
        try {
            this.report();
        } catch (Throwable throwable) {
            // Ignorable failures are dropped, so the end trace marker still runs. Other failures
            // propagate and skip that marker.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ProfileStatistics@a865.reportProfileExit$1");
    }

    public ProfileExitReporter(
            String homepageUid,
            String enterFrom,
            String previousPage,
            String actionType
    ) {

        this.homepageUid = homepageUid;
        this.enterFrom = enterFrom;
        this.previousPage = previousPage;
        this.actionType = actionType;
    }
}
