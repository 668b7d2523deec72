/*
 * Implements the reporter so that every report call does nothing; getTracker hands back the shared
 * tracker held by EventTrackerHolder.
 */
package app.ui;

public final class AnalyticsReporterImpl implements AnalyticsReporter {
    @Override
    public final void reportCode(final int code) {}
 @Override
    public final void reportEvent(final int event_id, final String data) {}
 @Override
    public final void reportTag(final String tag) {}

@Override
    public EventTracker13 getTracker() {
    // Reads DEFAULT first so the interface and its holder are initialized before the held instance
    // is fetched.
    EventTracker13.DEFAULT.getClass();
        return EventTrackerHolder.defaultInstance.getValue();
    }

}
