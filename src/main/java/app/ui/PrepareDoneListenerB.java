/*
 * Forwards a prepare-done signal to the presenter model by setting its loaded flag and posting a
 * completion event.
 */
package app.ui;

public final class PrepareDoneListenerB implements PrepareDoneCallback {
    public final EditPresenterModel viewModel;

    public PrepareDoneListenerB(EditPresenterModel editPresenterModel) {
        this.viewModel = editPresenterModel;
    }

    @Override // app.ui.PrepareDoneCallback
    public final void onPrepareDone() {
        // The flag guard drops repeat callbacks while it stays set, so observers see only one
        // event.
        if (!this.viewModel.isLoaded) {
            this.viewModel.isLoaded = true;
            EditLogger.debug("receive prepare done event");
            this.viewModel.completeEvent.postValue(null);
        }
    }
}
