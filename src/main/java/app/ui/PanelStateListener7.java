/*
 * Responds to MidAdStateCallback start and end on a PendantState. Start replays the container
 * host's animation only while the panel is showing. End passes the host's view to
 * ViewUtils5.setVisibility with 8, whether or not the panel is showing.
 */
package app.ui;

public final class PanelStateListener7 implements MidAdStateCallback {
    public final PendantState panelController;

    public PanelStateListener7(PendantState panelController) {
        this.panelController = panelController;
    }

    @Override
    public void onStart() {
        // Each link from container to host is null-checked, so a panel without a container or host
        // does nothing.
        if(this.panelController.isShowing()) {
            final var container = this.panelController.container;
            if(container != null) {
                var animatedHost = container.host;
                if(animatedHost != null) animatedHost.play();
            }
        }
    }

    @Override
    public void onEnd() {
        var container = panelController.container;
        if(container != null) {
            var liveShareHelperWrapper = container.host;
            if(liveShareHelperWrapper != null) {
                var view = liveShareHelperWrapper.view;
                ViewUtils5.setVisibility(8, view);
            }
        }
    }
}
