/*
 * Wraps another RecordLayoutCallback and forwards every call unchanged except record start and
 * end. Those two are gated by the gesture view's recording flag, which this class flips itself. As
 * a result, a start or end reaches the wrapped callback only when it changes recording state.
 */
package app.ui;

public final class RecordLayoutDelegate2 implements RecordLayoutCallback {

    public final GestureView gestureView;
    public final RecordLayoutCallback callback;

    public RecordLayoutDelegate2(GestureView gestureView, RecordLayoutCallback callback) {
        this.gestureView = gestureView;
        this.callback = callback;
    }

    @Override public final void onPause() {
        callback.onPause();
    }
    @Override public final void onResume() {
        callback.onResume();
    }
    @Override public final boolean isActive() {
        return callback.isActive();
    }
    @Override public final void onReset() {
        callback.onReset();
    }
    @Override public final boolean hasRecordedSegment() {
        return callback.hasRecordedSegment();
    }
    @Override public final void onRecordEnd() {
        ToolsLog.info(
                ToolsLogPrefix.build(
                        ToolsLogPrefix.obtain().append("RecordLayout onRecordEnd isRecording: ").append(gestureView.recording)));
        // An end while not recording is logged and dropped. After forwarding, the flag is cleared,
        // so a second end in a row is ignored.
        if (gestureView.recording) {
            callback.onRecordEnd();
            gestureView.recording = false;
        }
    }
    @Override public final void onClipChanged(CountdownMode mode) {
        callback.onClipChanged(mode);
    }
    @Override public final void onRecordStart() {
        // Tracking and logging happen on every start call, but only a start while not recording is
        // forwarded. The flag is then set, so two starts in a row forward once.
        EntryTracker2.track(EditTabType.START_RECORD);
        ToolsLog.info(
                ToolsLogPrefix.build(
                        ToolsLogPrefix.obtain().append("RecordLayout onRecordStart isRecording: ").append(gestureView.recording)));
        if (!gestureView.recording) {
            callback.onRecordStart();
            gestureView.recording = true;
        }
    }
    @Override public final void onProgressChanged(float progress) {
        callback.onProgressChanged(progress);
    }
    @Override public final void onCancel() {
        callback.onCancel();
    }
}
