/*
 * Fans scroll callbacks out to the owner's decorator listeners and its optional preload
 * controller. Decorators are read from the owner on each call and go first; the preload
 * controller, when present, comes after them. Item-bound events reach both, scroll events stop at
 * the first decorator that handles them, and scroll-state changes reach only the controller.
 */
package app.ui;

import java.util.List;

public final class MixListenerDispatcher implements MixScrollListener {
    public final MixPageController owner;

    public MixListenerDispatcher(MixPageController owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemBound(ViewRecycler2 holder, RecyclerState state) {
        // Decorators see the bound holder before the preload controller binds it.
        for (MixScrollListener listener : (List<MixScrollListener>) this.owner.decorators.getValue()) {
            listener.onItemBound(holder, state);
        }
        MixScrollController controller = this.owner.preloadController;
        if (controller != null) {
            controller.bindRecycler(holder);
        }
    }

    @Override
    public final int onScrolled(int scrollState, ViewRecycler2 controller, RecyclerState callback) {
        // The first decorator that handles the scroll wins.
        for (MixScrollListener listener : (List<MixScrollListener>) this.owner.decorators.getValue()) {
            // Returns 1 instead of the decorator's own value, so callers learn only that a
            // decorator handled the scroll.
            if (listener.onScrolled(scrollState, controller, callback) > 0) {
                return 1;
            }
        }
        MixScrollController controller2 = this.owner.preloadController;
        if (controller2 != null) {
            return controller2.findTargetPosition(scrollState, controller);
        }
        // -1 comes back only when no decorator handles the scroll and there is no preload
        // controller; otherwise the controller's target position is returned.
        return -1;
    }

    @Override
    public final void onScrollStateChanged(int totalItemCount) {
        // The totalItemCount argument is ignored and decorators are not told; only the preload
        // controller hears the change.
        MixScrollController controller = this.owner.preloadController;
        if (controller != null) {
            controller.onScrollStateChanged();
        }
    }
}
