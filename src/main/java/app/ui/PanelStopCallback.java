/*
 * Mid-ad state callback that refreshes its PanelHolder on show and has an empty hide handler.
 */
package app.ui;

public final class PanelStopCallback implements MidAdStateCallback {
    public final PanelHolder panelRef;

    @Override
    public final void onShow() {
        panelRef.refresh();
    }

    @Override
    public final void onHide() {
    }
    public PanelStopCallback(PanelHolder panelHolder) {
        this.panelRef = panelHolder;
    }
}
