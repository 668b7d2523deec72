/*
 * Mid-ad state callback that refreshes its PanelHolder when the ad shows and ignores hiding.
 */
package app.ui;

public final class PanelPauseCallback implements MidAdStateCallback {
    public final PanelHolder panelRef;

    @Override
    public final void onShow() {
        panelRef.refresh();
    }

    @Override
    public final void onHide() {
    }
    public PanelPauseCallback(PanelHolder panelHolder) {
        this.panelRef = panelHolder;
    }
}
