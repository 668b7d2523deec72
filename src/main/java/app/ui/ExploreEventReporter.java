/*
 * Reports an explore event on the shared executor when logTypeEnabled is set; otherwise it tracks
 * the event at once through EventTracker43, using the event's name and params.
 */
package app.ui;

import runnables.ExploreEventRunnable;

public final class ExploreEventReporter {
    public static final void report(ExploreEvent event) {
        boolean logTypeEnabled = ExploreFeedRenderHolder.logTypeEnabled;
        if (logTypeEnabled) {
            ExecutorHolder11.getExecutor().execute(new ExploreEventRunnable(event, 123));
        } else {
            EventTracker43.trackEventAll(event.getEventName(), event.getParams());
        }
    }
}
