/*
 * Singleton runnable that records a click_privacy_checkup event tagged as entered from the
 * settings page, bracketed by a trace section.
 */
package app.ui;

import kotlin.Pair;

/**
 * Background task for tracking privacy checkup click event.
 * Tracks click_privacy_checkup event in privacy checkup ViewModel.
 */
public final class ClickPrivacyCheckupTask implements Runnable {

    /**
     * One shared instance serves every post, since the task keeps no state.
     */
    public static final ClickPrivacyCheckupTask instance = new ClickPrivacyCheckupTask();

    @Override
    public void run() {
        TraceSection.begin("PrivacyCheckupVM@bf4.onCellClicked$1");
        try {
            EventTracker.trackEventAll(
                "click_privacy_checkup",
                MapUtilsKt.mutableMapOf(new Pair<>("enter_from", "settings_page"))
            );
        } catch (Throwable throwable) {
            // Throwables the filter accepts are swallowed so the trace still ends; any other is
            // rethrown from run.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("PrivacyCheckupVM@bf4.onCellClicked$1");
    }
}
