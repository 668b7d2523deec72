package app.ui;

import kotlin.Pair;

/**
 * Background task for tracking privacy checkup click event from support page.
 * Tracks click_privacy_checkup event in support page.
 */
public final class ClickPrivacyCheckupFromSupportTask implements Runnable {

    /**
     * Shared stateless instance. It sends the same event and params as ClickPrivacyCheckupTask,
     * and only the trace label tells them apart.
     */
    public static final ClickPrivacyCheckupFromSupportTask instance = new ClickPrivacyCheckupFromSupportTask();

    @Override
    public void run() {
        TraceSection.begin("SupportPage@7722.onViewCreated$10$1");
        try {
            EventTracker.trackEventAll(
                "click_privacy_checkup",
                MapUtilsKt.mutableMapOf(new Pair<>("enter_from", "settings_page"))
            );
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("SupportPage@7722.onViewCreated$10$1");
    }
}
