/*
 * Shows and hides the nearby page state's nearbyView. When that view is a LoadingDotsView, show
 * starts its animation and hide stops it; a null view is left untouched by both.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.NearbyPageStateImp;

public final class NearbyPageStateVisibility implements StepToggle {
    public final NearbyPageStateImp imp;

    public NearbyPageStateVisibility(NearbyPageStateImp nearbyPageStateImp) {
        this.imp = nearbyPageStateImp;
    }

    @Override
    public final void show() {
        // The view is made visible before its dots start, and nearbyView is read again from the
        // page state for each step.
        View nearbyView = this.imp.nearbyView;
        if (nearbyView != null) {
            ViewUtils5.setVisibility(0, nearbyView);
        }
        View nearbyView2 = this.imp.nearbyView;
        if (nearbyView2 instanceof LoadingDotsView) {
            LoadingDotsView dots = (LoadingDotsView) nearbyView2;
            if (dots != null) {
                dots.startAnimation();
            }
        }
    }

    @Override
    public final void hide() {
        View nearbyView = this.imp.nearbyView;
        if (nearbyView != null) {
            // Uses 4, the value of View.INVISIBLE, so the view keeps its layout space while
            // hidden.
            ViewUtils5.setVisibility(4, nearbyView);
        }
        View nearbyView2 = this.imp.nearbyView;
        if (nearbyView2 instanceof LoadingDotsView) {
            LoadingDotsView dots = (LoadingDotsView) nearbyView2;
            if (dots != null) {
                dots.stopAnimation();
            }
        }
    }
}
