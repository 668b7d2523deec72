/*
 * Drives the loading UI of a SparkView. showLoading shows the host's view host. setLoadingVisible
 * either clears the loading container and sets its visibility to 8, or hides the view host.
 */
package app.ui;

public final class KitLoadingController implements ErrorHandler8 {

    public final SparkView host;

    public KitLoadingController(SparkView host) {
        this.host = host;
    }

    @Override
    public final void showLoading() {
        KitViewHost h = host.viewHost;
        // If viewHost is null, both show and hide are skipped.
        if (h != null) h.show();
    }

    @Override
    public final void setLoadingVisible(boolean visible) {
        // true acts on the loading container, while false goes to the view host and hides it.
        if (visible) {
            ViewUtils5.clearView(host.loadingContainer);
            ViewUtils5.setVisibility(8, host.loadingContainer);
        } else {
            KitViewHost h = host.viewHost;
            if (h != null) h.hide();
        }
    }
}
