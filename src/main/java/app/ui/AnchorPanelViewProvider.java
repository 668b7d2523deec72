/*
 * Supplies the anchor icon view and the container from the controller's viewContract, reading the
 * field again on every call. While the contract is null, both methods return null, so callers must
 * handle a missing anchor.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class AnchorPanelViewProvider implements AnchorPanelHost2 {
    public final AnchorPanelController host;

    public AnchorPanelViewProvider(AnchorPanelController anchorPanelController) {
        this.host = anchorPanelController;
    }

    @Override
    public final View getAnchorView() {
        AnchorViewContract2 contract = host.viewContract;
        if (contract != null) {
            return contract.getIconView();
        }
        return null;
    }

    @Override
    public final ViewGroup getAnchorContainer() {
        AnchorViewContract2 contract = host.viewContract;
        if (contract != null) {
            return contract.getContainerView();
        }
        return null;
    }
}
