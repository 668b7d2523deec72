/*
 * Mid-ad state callback that refreshes the held panel when the ad shows and ignores hiding.
 */
package app.ui;

public final class PanelStartCallback implements MidAdStateCallback {
    public final PanelHolder panelRef;

    @Override
    public final void onShow() {
        panelRef.refresh();
    }

    @Override
    public final void onHide() {
    }
    public PanelStartCallback(PanelHolder panelHolder) {
        this.panelRef = panelHolder;
    }
}
