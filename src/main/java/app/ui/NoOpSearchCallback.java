/*
 * An event sink that ignores both error events and timestamps, for callers that need a
 * BulletinEventSink that does nothing.
 */
package app.ui;

public final class NoOpSearchCallback implements BulletinEventSink {
    @Override
    public final void onEvent(SearchLoadError error) {
    }

    @Override
    public final void onTimestamp(long timestamp) {
    }
}
