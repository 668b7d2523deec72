package app.ui;

import kotlin.Pair;

/**
 * Background task for showing delete account tracking event.
 * Tracks delete_account display in settings page with enter_from parameter.
 */
public final class ShowDeleteAccountTask implements Runnable {

    /**
     * Shared stateless instance, because the event and its enter_from value are fixed.
     */
    public static final ShowDeleteAccountTask instance = new ShowDeleteAccountTask();

    @Override
    public void run() {
        // end is reached only after tracking returns or the filter ignores the throwable.
        TraceSection.begin("AccountDeletionVM@baed.mobShow$1");
        try {
            EventTracker.trackEventAll(
                "show_delete_account",
                MapUtilsKt.mutableMapOf(new Pair<>("enter_from", "settings_page"))
            );
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("AccountDeletionVM@baed.mobShow$1");
    }
}
