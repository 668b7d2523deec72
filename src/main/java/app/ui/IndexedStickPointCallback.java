/*
 * Adapts the result for one track to the handler. A failure is handed to notifyFailed with the
 * wrapped callback. A success first applies an empty update list to trackIndex and only then
 * reports the code to that callback as sync progress.
 */
package app.ui;

public final class IndexedStickPointCallback implements StickPointCallback {
    public final EditorMusicSync handler;
    public final StickPointCallback callback;
    public final int trackIndex;

    public IndexedStickPointCallback(EditorMusicSync editorMusicSync, StickPointCallback stickPointCallback, int i2) {
        this.handler = editorMusicSync;
        this.callback = stickPointCallback;
        this.trackIndex = i2;
    }

    @Override
    public final void onFailed() {
        this.handler.notifyFailed(this.callback);
    }

    @Override
    public final void onSuccess(int i2) {
        this.handler.applyTrackUpdates(this.trackIndex, EmptyList2.INSTANCE);
        this.handler.reportSyncProgress(this.callback, i2);
    }
}
