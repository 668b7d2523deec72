/*
 * Forwards a prepare-done signal to the sticker compiler view model by setting its prepared flag
 * and posting an event.
 */
package app.ui;

public final class PrepareDoneListenerA implements PrepareDoneCallback {
    public final StickerCompilerViewModel viewModel;

    public PrepareDoneListenerA(StickerCompilerViewModel stickerCompilerViewModel) {
        this.viewModel = stickerCompilerViewModel;
    }

    @Override // app.ui.PrepareDoneCallback
    public final void onPrepareDone() {
        // The flag guard drops repeat callbacks while it stays set, so observers see only one
        // event.
        if (!this.viewModel.isPrepared) {
            this.viewModel.isPrepared = true;
            EditLogger.debug("receive prepare done event");
            this.viewModel.prepareDoneEvent.postValue(null);
        }
    }
}
