/*
 * Wraps another RecordLayoutCallbacks and forwards every call to it, but guards record start and
 * end with the RecordButton's recording flag. A start is forwarded only when the button is not
 * recording, and it then marks the button as recording. An end is handled only while recording; it
 * is forwarded unless a template forbids it, and it then resets the button. Mode changes also
 * refresh the auth key after forwarding.
 */
package app.ui;

public final class RecordLayoutDelegate implements RecordLayoutCallbacks {
    public final RecordButton button;
    public final RecordLayoutCallbacks delegate;

    public RecordLayoutDelegate(RecordButton button, RecordLayoutCallbacks delegate) {
        this.button = button;
        this.delegate = delegate;
    }

    @Override
    public final void setListener(CountdownMode type) {
        delegate.setListener(type);
    }

    @Override
    public final void onPause() {
        delegate.onPause();
    }

    @Override
    public final boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public final void onCancel() {
        delegate.onCancel();
    }

    @Override
    public final void onPreviewStart() {
        delegate.onPreviewStart();
    }

    @Override
    public final void onRecordStart() {
        ToolsLog.info(StringBuilderUtils.toStringValue(
                StringBuilderUtils.newBuilder().append("RecordLayout onRecordStart isRecording: ").append(button.recording)
        ));
        // Repeated start calls while already recording are dropped, so the wrapped delegate sees
        // one start per recording.
        if (!button.recording) {
            delegate.onRecordStart();
            RecordButton button = this.button;
            button.setRecording(true);
        }
    }

    @Override
    public final void onRecordEnd(boolean isCompleted) {
        ToolsLog.info(StringBuilderUtils.toStringValue(
                StringBuilderUtils.newBuilder().append("RecordLayout onRecordEnd isRecording: ").append(button.recording)
        ));
        if (this.button.recording) {
            // In template mode without allowTemplateRecord, the end is logged and not forwarded,
            // yet the button reset below still runs.
            if (this.button.isTemplateMode && !this.button.allowTemplateRecord) {
                ToolsLog.info(StringBuilderUtils.toStringValue(
                        StringBuilderUtils.newBuilder().append("RecordLayout onRecordEnd skip for template: ").append(this.button.recording)
                ));
            } else {
                delegate.onRecordEnd(isCompleted);
            }
            // The reset runs in both branches, so a later onRecordStart is accepted again and the
            // long-press touch flag is turned off.
            this.button.setRecording(false);
            this.button.disableTouchWhenLongPressRecording = false;
        }
    }

    @Override
    public final void onModeChanged(boolean enabled) {
        this.delegate.onModeChanged(enabled);
        // The auth key is refreshed on every mode change, whichever value enabled has.
        AuthConfigFacade.refreshAuthKey();
    }

    @Override
    public final void onScrollOffset(float x, float y) {
        this.delegate.onScrollOffset(x, y);
    }

    @Override
    public final void onGestureEnd() {
        this.delegate.onGestureEnd();
    }
}
