/*
 * Gives a mall holder the nearest enclosing BindableFrameLayout, found at construction, and
 * through it the container view and the track event reporter.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class MixMallViewHolderBase implements MixMallHost {
    public final ViewGroup container;
    public TrackEventReporter trackReporter;
    public MixMallContainerView containerView;
    public BindableFrameLayout<?> controllerCache;
    public boolean dirty;
    public BindableFrameLayout frame;

    /**
     * Returns the cached ancestor unless nothing is cached or dirty is set; a null result is
     * stored too, but because the cache is then null, the next call searches again.
     */
    public final BindableFrameLayout<?> findParentController() {
        if (controllerCache == null || dirty) {
            BindableFrameLayout<?> parent = null;
            ViewParent curr = container.getParent();

            // The search starts at the container's parent, never the container itself, climbs only
            // through View ancestors and stops at the first parent that is not a View.
            if (curr instanceof View) {
                // Walk up the view hierarchy until a BindableFrameLayout is found.
                while (curr != null) {
                    if (BindableFrameLayout.class.isInstance(curr)) {
                        parent = BindableFrameLayout.class.cast(curr);
                        break;
                    }

                    // Stop once the parent is no longer a View.
                    ViewParent next = curr.getParent();
                    if (!(next instanceof View)) {
                        break;
                    }
                    curr = next;
                }
            }

            controllerCache = parent;
            dirty = false;
            return parent;
        }

        return controllerCache;
    }

    public MixMallViewHolderBase(ViewGroup container) {
        this.container = container;
        // Forces the first lookup; if no ancestor is found, containerView, trackReporter and frame
        // stay null.
        dirty = true;
        BindableFrameLayout<?> bindableFrameLayout = findParentController();
        if (bindableFrameLayout != null) {
            FunctionPanelOutParams outParam = bindableFrameLayout.getMixMallController();
            this.containerView = MixMallServices.getMixMallService(outParam.getContainerController());
            this.trackReporter = bindableFrameLayout.getMixMallController().getContainerController().getService(TrackEventReporter.class);
            this.frame = bindableFrameLayout;
        }
    }
}
