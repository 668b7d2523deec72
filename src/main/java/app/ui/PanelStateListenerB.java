/*
 * Behaves the same as PanelStateListener7. Start plays the container host only while the
 * PendantState is showing, and end always hands the host's view to ViewUtils5.setVisibility with
 * 8.
 */
package app.ui;

public final class PanelStateListenerB implements MidAdStateCallback {

    public final PendantState panelController;

    public PanelStateListenerB(PendantState pendantState) {
        panelController = pendantState;
    }

    @Override
    public void onStart() {
        // A missing container or host at either step silently skips the play call.
        if(this.panelController.isShowing()) {
            final var container = this.panelController.container;
            if (container != null) {
                var animatedHost = container.host;
                if (animatedHost != null) {
                    animatedHost.play();
                }
            }
        }
    }

    @Override
    public void onEnd() {
        var drawSceneMark = panelController.container;
        if (drawSceneMark != null) {
            var view = drawSceneMark.host;
            if (view != null) {
                var view2 = view.view;
                ViewUtils5.setVisibility(8, view2);            }
        }
    }
}
