/*
 * Singleton runnable that records show_rap_entrance with enter_from set to settings_page,
 * bracketed by a trace section.
 */
package app.ui;

import kotlin.Pair;

/**
 * Tracks the RAP entrance being shown on the settings page.
 */
public final class ShowRapEntranceTask implements Runnable {

    public static final ShowRapEntranceTask instance = new ShowRapEntranceTask();

    @Override
    public void run() {
        TraceSection.begin("FeedbackCellVM@67ee.mobShow$1");
        try {
            EventTracker.trackEventAll(
                "show_rap_entrance",
                MapUtilsKt.mutableMapOf(
                    new Pair<>("enter_from", "settings_page")
                )
            );
        } catch (Throwable throwable) {
            // Only throwables the filter rejects escape run; ignored ones still reach the closing
            // trace call.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("FeedbackCellVM@67ee.mobShow$1");
    }
}
