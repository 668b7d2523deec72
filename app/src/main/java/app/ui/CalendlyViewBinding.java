/*
 * Holds the views of one layout: a constraint-layout root, returned as the root view, and two
 * frame containers, one for web content and one for a scheduled state.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CalendlyViewBinding implements RootViewProvider {
    public final ConstraintLayout rootLayout;

    public final FrameLayout scheduledContainer;

    public final FrameLayout webContainer;

    /**
     * The web container comes before the scheduled container here, the reverse of the field order.
     */
    public CalendlyViewBinding(ConstraintLayout rootLayout, FrameLayout webContainer, FrameLayout scheduledContainer) {
        this.rootLayout = rootLayout;
        this.webContainer = webContainer;
        this.scheduledContainer = scheduledContainer;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
