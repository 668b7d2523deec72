/*
 * Mid-ad state callback that asks its PanelHolder to refresh on show and does nothing on hide.
 */
package app.ui;

public final class PanelResumeCallback implements MidAdStateCallback {
    public final PanelHolder panelRef;

    @Override
    public final void onShow() {
        panelRef.refresh();
    }

    @Override
    public final void onHide() {
    }
    public PanelResumeCallback(PanelHolder panelHolder) {
        this.panelRef = panelHolder;
    }
}
