/*
 * Runnable that sends a "profile_landing" analytics event built from seven captured strings. run
 * wraps the report in TraceLogger begin and end calls and routes any throwable to ExceptionGuard.
 * The event always carries the default profile entrance id along with the captured values.
 */
package app.ui;

public final class ProfileLandingReporter implements Runnable {
    public final String enterFrom;
    public final String enterMethod;
    public final String groupId;
    public final String homepageUid;
    public final String previousPage;
    public final String requestId;
    public final String tabName;

    public ProfileLandingReporter(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.homepageUid = str;
        this.enterFrom = str2;
        this.previousPage = str3;
        this.tabName = str4;
        this.groupId = str5;
        this.requestId = str6;
        this.enterMethod = str7;
    }

    /**
     * Adds the entrance id first and then the seven strings under their event keys. It hands the
     * resulting params map to EventTracker.trackEventAll.
     */
    public final void reportProfileLanding() {
        EventParams eventParams = new EventParams();
        eventParams.putEntranceId(ProfileEntranceIds.DEFAULT_ENTRANCE_ID, "profile_entrance_id");
        eventParams.putString("homepage_uid", this.homepageUid);
        eventParams.putString("enter_from", this.enterFrom);
        eventParams.putString("previous_page", this.previousPage);
        eventParams.putString("tab_name", this.tabName);
        eventParams.putString("group_id", this.groupId);
        eventParams.putString("request_id", this.requestId);
        eventParams.putString("enter_method", this.enterMethod);
        EventTracker.trackEventAll("profile_landing", eventParams.params);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ProfileStatistics@a865.reportProfileLanding$1");
        try {
            reportProfileLanding();
        } catch (Throwable th) {
            // A throwable is swallowed only when ExceptionGuard.handle returns true. Otherwise it
            // is rethrown, and the end call below is skipped.
            if (!ExceptionGuard.handle(th)) {
                throw th;
            }
        }
        // Reached after a normal report or after a handled throwable.
        TraceLogger.end("ProfileStatistics@a865.reportProfileLanding$1");
    }
}
