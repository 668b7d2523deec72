/*
 * Consumes background-switch events and asks the exit-background manager to report the activity of
 * the event's page, within trace markers.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.legoImpl.task.ExitBackgroundManager;

public final class ExitBackgroundReporter<T> implements EventConsumer {
    public final ExitBackgroundManager manager;

    public ExitBackgroundReporter(ExitBackgroundManager exitBackgroundManager) {
        this.manager = exitBackgroundManager;
    }

    @Override
    public final void accept(Object backgroundSwitchEvent) {
        Activity activity;
        TraceLogger.begin("ExitBackgroundManager@d34b.disposable$1");
        BackgroundSwitchEvent backgroundSwitchEvent2 = (BackgroundSwitchEvent) backgroundSwitchEvent;
        // Reports only when the event is flagged shouldReport and the page still has an activity.
        // The cast requires every accepted value to be a BackgroundSwitchEvent.
        if (backgroundSwitchEvent2.shouldReport && (activity = backgroundSwitchEvent2.page.getActivity()) != null) {
            this.manager.reportEvent(activity);
        }
        TraceLogger.end("ExitBackgroundManager@d34b.disposable$1");
    }
}
