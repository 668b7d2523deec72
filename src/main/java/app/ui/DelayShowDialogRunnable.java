/*
 * Runnable that shows the host's dialog at index 0 with the stored flag, wrapped in begin and end
 * calls.
 */
package app.ui;

public final class DelayShowDialogRunnable implements Runnable {
    public final AlbumPanelInfoHost handler;
    public final boolean showDialog;

    public DelayShowDialogRunnable(AlbumPanelInfoHost handler, boolean showDialog) {
        this.handler = handler;
        this.showDialog = showDialog;
    }

    @Override
    public final void run() {
        BridgePair.begin("CutOptimizedVideoChosenHandler@f6e3.delayShowDialog$1");
        try {
            this.handler.showDialogAt(0, this.showDialog);
        } catch (Throwable throwable) {
            // Only errors the filter does not accept are rethrown
            if (!ExceptionFilter.isIgnorable(throwable)) {
                // When this rethrow happens the end call below is not reached; ignorable errors
                // fall through and end still runs.
                throw throwable;
            }
        }
        BridgePair.end("CutOptimizedVideoChosenHandler@f6e3.delayShowDialog$1");
    }
}
