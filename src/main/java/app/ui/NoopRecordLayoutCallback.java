/*
 * Implements RecordLayoutCallback with no effect. Every void callback does nothing, and both
 * queries, isActive and hasRecordedSegment, return false. This makes it usable wherever a callback
 * is required but nothing should react.
 */
package app.ui;

public final class NoopRecordLayoutCallback implements RecordLayoutCallback {

    @Override public final void onPause() {}
    @Override public final void onResume() {}
    @Override public final boolean isActive() {
        return false;
    }
    @Override public final void onReset() {}
    @Override public final boolean hasRecordedSegment() {
        return false;
    }
    @Override public final void onRecordEnd() {}
    @Override public final void onClipChanged(CountdownMode mode) {}
    @Override public final void onRecordStart() {}
    @Override public final void onProgressChanged(float progress) {}
    @Override public final void onCancel() {}
}
