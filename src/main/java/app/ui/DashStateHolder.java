/*
 * Caches the latest DASH resource report and answers whether DASH may run: it is allowed unless a
 * known report is overloaded.
 */
package app.ui;

/**
 * DASH 状态持有者
 */
public final class DashStateHolder {
    public ResourceReport currentDashState;

    /**
     * 是否允许 DASH
     */
    public final boolean isDashAllowed() {
        // A null from getLatest leaves the cache empty, so the lookup repeats on the next call.
        // Once a report is cached, updates come from DashStateListener.
        if (currentDashState == null) {
            // 首次获取
            currentDashState = (ResourceReport) MonitorRegistry.getLatest(
                    MonitorKind.ResDash, null);
            System.out.println("TaskSchedulerEngine, first currentDashState: " +
                    (currentDashState != null ? currentDashState.stateCode : null) + "- " +
                    (currentDashState != null ? currentDashState.isOverloaded() : null));
        }
        // Having no report yet counts as allowed.
        return currentDashState == null || !currentDashState.isOverloaded();
    }
}
