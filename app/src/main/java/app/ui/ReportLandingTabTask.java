/*
 * Runnable that reports the profile landing tab: run opens a trace section, reportLandingTab packs
 * three fields into the profile_landing_tab event, and suppressible throwables are swallowed.
 */
package app.ui;

public final class ReportLandingTabTask implements Runnable {
    public final boolean isMyProfile;
    public final int landingTabType;
    public final boolean fromDefaultChangeTabLanding;

    public ReportLandingTabTask(boolean isMyProfile, int landingTabType, boolean fromDefaultChangeTabLanding) {
        this.isMyProfile = isMyProfile;
        this.landingTabType = landingTabType;
        this.fromDefaultChangeTabLanding = fromDefaultChangeTabLanding;
    }

    /**
     * A new builder is made on every call, so running the same task twice sends two independent
     * events with no leftover keys.
     */
    public final void reportLandingTab() {
        EventParamsBuilder builder = new EventParamsBuilder();
        // Booleans are boxed and sent through putObject, while the int tab type goes through
        // putInt.
        builder.putObject(Boolean.valueOf(this.isMyProfile), "is_my_profile");
        builder.putInt(this.landingTabType, "landing_tab_type");
        builder.putObject(Boolean.valueOf(this.fromDefaultChangeTabLanding), "from_default_change_tab_landing");
        EventTracker43.trackEventAll("profile_landing_tab", builder.params);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("ProfilePlatformStatistics@1051.reportLandingTab$1");
        try {
            reportLandingTab();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ProfilePlatformStatistics@1051.reportLandingTab$1");
    }
}
