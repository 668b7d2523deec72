package app.ui;

import kotlin.Pair;

/**
 * Background task for showing privacy checkup tracking event.
 * Tracks privacy_checkup display in settings page with enter_from parameter.
 */
public final class ShowPrivacyCheckupTask implements Runnable {

    /**
     * Shared stateless instance, because the event and its enter_from value are fixed.
     */
    public static final ShowPrivacyCheckupTask instance = new ShowPrivacyCheckupTask();

    @Override
    public void run() {
        // end is reached only after tracking returns or the filter ignores the throwable.
        TraceSection.begin("PrivacyCheckupVM@bf4.mobShow$1");
        try {
            EventTracker.trackEventAll(
                "show_privacy_checkup",
                MapUtilsKt.mutableMapOf(new Pair<>("enter_from", "settings_page"))
            );
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("PrivacyCheckupVM@bf4.mobShow$1");
    }
}
