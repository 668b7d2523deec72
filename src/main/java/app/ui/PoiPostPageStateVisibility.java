/*
 * Shows and hides the POI post page state's poiView. When that view is a LoadingDotsView, show
 * starts its animation and hide stops it; a null view is left untouched.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.PoiPostPageStateImp;

public final class PoiPostPageStateVisibility implements StepToggle {
    public final PoiPostPageStateImp imp;

    public PoiPostPageStateVisibility(PoiPostPageStateImp imp) {
        this.imp = imp;
    }

    @Override
    public final void show() {
        View view = this.imp.poiView;
        if (view != null) {
            // The view is made visible before its dots start, and poiView is read again from the
            // page state for each step.
            ViewUtils5.setVisibility(0, view);
        }
        View view2 = this.imp.poiView;
        if (view2 instanceof LoadingDotsView) {
            LoadingDotsView loadingDotsView = (LoadingDotsView)view2;
            if (loadingDotsView != null) {
                loadingDotsView.startAnimation();
            }
        }
    }

    @Override
    public final void hide() {
        View view = this.imp.poiView;
        if (view != null) {
            ViewUtils5.setVisibility(4, view);
        }
        View view2 = this.imp.poiView;
        if (view2 instanceof LoadingDotsView) {
            LoadingDotsView loadingDotsView = (LoadingDotsView)view2;
            if (loadingDotsView != null) {
                loadingDotsView.stopAnimation();
            }
        }
    }
}
