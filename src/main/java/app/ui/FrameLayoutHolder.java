/*
 * Binding whose root is the FrameLayout; the OtpLoadingView is only held in a public field, and
 * getRoot never returns it.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

/**
 * PoiViewBinding implementation for FrameLayout with OtpLoadingView.
 */
public final class FrameLayoutHolder implements PoiViewBinding {
    public final FrameLayout layout;
    public final OtpLoadingView loadingView;

    public FrameLayoutHolder(FrameLayout layout, OtpLoadingView loadingView) {
        this.layout = layout;
        this.loadingView = loadingView;
    }

    @Override
    public final View getRoot() {
        return layout;
    }
}
