/*
 * Adapts a behavior monitor to the visibility callback: resetMonitor calls the monitor's et with
 * null, and onVisible does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.monitor.RecUserBehaviorMonImpl;

public final class RecUserBehaviorMonitorListener implements VisibilityListener2 {
    public final RecUserBehaviorMonImpl monitor;

    public RecUserBehaviorMonitorListener(RecUserBehaviorMonImpl recUserBehaviorMonImpl) {
        this.monitor = recUserBehaviorMonImpl;
    }

    public final void resetMonitor() {
        this.monitor.et(null);
    }

    @Override // app.ui.VisibilityListener2
    public final void onVisible() {
    }
}
