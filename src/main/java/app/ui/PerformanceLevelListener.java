/*
 * Watches performance updates. When a reported level is at or below the owner's configured
 * threshold, it flags a pending update on the owner and may post a runnable on the owner's
 * handler.
 */
package app.ui;

import Y.ARunnableS91S0100000_6;

import android.os.Handler;

public final class PerformanceLevelListener extends EmptyStateListenerAdapter {
    public final PerformanceOwner owner;

    public PerformanceLevelListener(PerformanceOwner metricsJsBridge) {
        this.owner = metricsJsBridge;
    }

    // Marks an update as pending once the level reaches the configured threshold
    @Override
    public final void onPerformanceUpdated(RoomFunctionHandle event, MetricsValue metricsValue) {
        // A threshold of 0 or less turns the check off. For example, with a threshold of 2, levels
        // with ordinal 0, 1 or 2 pass and 3 does not.
        if (this.owner.getConfig().performanceLevel > 0 && metricsValue.detail.level.ordinal() <= this.owner.getConfig().performanceLevel) {
            PerformanceOwner metricsJsBridge = this.owner;
            metricsJsBridge.pendingUpdate = true;
            // pendingUpdate is set even when nothing is posted; posting is skipped while posted is
            // true or enabled is false.
            if (!metricsJsBridge.posted && metricsJsBridge.enabled) {
                ViewUtils5.postRunnable((Handler) metricsJsBridge.handler.getValue(), new ARunnableS91S0100000_6(this.owner, 272));
            }
        }
    }
}
