/*
 * Runnable that sends a "profile_slide" analytics event with the homepage uid, enter_from,
 * previous page and tab name, plus the default profile entrance id. run brackets the report with
 * TraceLogger calls and passes any throwable to ExceptionGuard.
 */
package app.ui;

public final class ProfileSlideReporter implements Runnable {
    public final String enterFrom;
    public final String homepageUid;
    public final String previousPage;
    public final String tabName;

    public ProfileSlideReporter(String str, String str2, String str3, String str4) {
        this.homepageUid = str;
        this.enterFrom = str2;
        this.previousPage = str3;
        this.tabName = str4;
    }

    /**
     * The entrance id always comes from the default constant. The four captured strings follow
     * under their event keys.
     */
    public final void reportProfileSlide() {
        EventParams eventParams = new EventParams();
        eventParams.putEntranceId(ProfileEntranceIds.DEFAULT_ENTRANCE_ID, "profile_entrance_id");
        eventParams.putString("homepage_uid", this.homepageUid);
        eventParams.putString("enter_from", this.enterFrom);
        eventParams.putString("previous_page", this.previousPage);
        eventParams.putString("tab_name", this.tabName);
        EventTracker.trackEventAll("profile_slide", eventParams.params);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ProfileStatistics@a865.reportProfileSlide$1");
        try {
            reportProfileSlide();
        } catch (Throwable th) {
            // Rethrown only when ExceptionGuard.handle returns false. In that case TraceLogger.end
            // is not reached.
            if (!ExceptionGuard.handle(th)) {
                throw th;
            }
        }
        TraceLogger.end("ProfileStatistics@a865.reportProfileSlide$1");
    }
}
