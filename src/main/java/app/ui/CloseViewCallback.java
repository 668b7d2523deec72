/*
 * Load callback for the close view: on success it marks the view loaded, shows it unless closing
 * is disabled and reports 1; on failure it marks it not loaded and reports 0.
 */
package app.ui;

public final class CloseViewCallback implements CompletionListener7 {
    public final NormalPendantView host;

    public CloseViewCallback(NormalPendantView normalPendantView) {
        this.host = normalPendantView;
    }

    @Override
    public final void onComplete() {
        host.closeViewLoaded = true;
        host.setCloseViewStatus(!host.pendantDisableClose);
        NormalPendantView.reportShow(1);
    }

    @Override
    public final void onFailed(Throwable th) {
        host.closeViewLoaded = false;
        NormalPendantView.reportShow(0);
    }
}
