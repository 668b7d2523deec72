/*
 * Moves the rendered view of a loaded kit page into a given FrameLayout when the page attaches,
 * and ignores every other page event.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public final class KitViewAttacher implements LoadStatusReporter {
    public final ViewTag viewTag;
    public final FrameLayout container;

    public KitViewAttacher(ViewTag h, FrameLayout frameLayout) {
        viewTag = h;
        container = frameLayout;
    }

    @Override
    public final void onPageAttached(LoadStatusEvent event) {
        View realView = event.realView;
        KitViewHandle kitView = null;
        // Only a SparkView yields a kit view; any other view type, or a kit with no real view,
        // leaves the container untouched.
        if (realView instanceof SparkView)
            kitView = (realView instanceof SparkView) ? ((SparkView) realView).getKitView() : null;
        View view = (kitView != null) ? kitView.getRealView() : null;
        // Move the kit's view into the container
        if (view != null) {
            // The container is emptied first so it holds only this view, and the view is detached
            // from its old parent because Android refuses to add a view that already has one.
            ViewUtils2.clearViews(container);
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) ViewUtils2.removeFromGroup(view, (ViewGroup) parent);
            container.addView(view);
        }
    }

    @Override
    public final void onPageEvent(String name, String data) {
    }
}
