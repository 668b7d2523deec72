package app.ui;

import kotlin.Pair;

/**
 * Background task for showing privacy center tracking event.
 * Tracks privacy_center display in settings page with enter_from parameter.
 */
public final class ShowPrivacyCenterTask implements Runnable {

    /**
     * Stateless shared instance, because the event name and params never change.
     */
    public static final ShowPrivacyCenterTask instance = new ShowPrivacyCenterTask();

    @Override
    public void run() {
        // Keep the begin and end labels identical, since the section closes only after a normal or
        // ignored finish.
        TraceSection.begin("PrivacyCenterVM@f4dc.mobShow$1");
        try {
            EventTracker.trackEventAll(
                "show_privacy_center",
                MapUtilsKt.mutableMapOf(
                    new Pair<String, String>("enter_from", "settings_page")
                )
            );
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("PrivacyCenterVM@f4dc.mobShow$1");
    }
}
