/*
 * Receives popup load results. On success it posts a runnable to the main thread that carries the
 * stored priority, the loaded holder and the funnel tracker. Cancellation does nothing.
 */
package app.ui;

import Y.ARunnableS35S0201000_30;

public final class DelayedPopupCallback implements PopupLoadListener {
    public final int priority;
    public final FunnelTracker tracker;

    public DelayedPopupCallback(int i, FunnelTracker funnelTracker) {
        this.priority = i;
        this.tracker = funnelTracker;
    }

    @Override
    public final void onLoaded(DynamicPopupHolder dynamicPopupHolder) {
        MainThreadUtils.post(new ARunnableS35S0201000_30(this.priority, dynamicPopupHolder, this.tracker, 3));
    }

    @Override
    public final void onCancel() {
    }
}
