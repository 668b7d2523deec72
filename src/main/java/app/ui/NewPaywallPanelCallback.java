/*
 * Reacts to comment panel show and hide events for a new paywall overlay component. Showing the
 * panel calls updateOverlayAnimation(false) and sets the content view's visibility to 0; hiding it
 * calls updateOverlayAnimation(true) and sets visibility to 8. A null content view skips only the
 * visibility change, and the animation call still happens.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.videohotswap.overlay.PaywallComponentTrigger;

public final class NewPaywallPanelCallback implements MidAdStateCallback {
    public final PaywallComponentTrigger.NewPaywallCellOverlayComponent component;

    @Override
    public final void onPanelShown() {
        this.component.updateOverlayAnimation(false);
        View contentView = this.component.getContentView();
        if (contentView != null) {
            ViewUtils5.setVisibility(0, contentView);
        }
    }

    @Override
    public final void onPanelHidden() {
        this.component.updateOverlayAnimation(true);
        View contentView = this.component.getContentView();
        if (contentView != null) {
            ViewUtils5.setVisibility(8, contentView);
        }
    }

    public NewPaywallPanelCallback(PaywallComponentTrigger.NewPaywallCellOverlayComponent newPaywallCellOverlayComponent) {
        this.component = newPaywallCellOverlayComponent;
    }
}
