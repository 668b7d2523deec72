/*
 * Callback notified when its router source changes and when a route's report data arrives.
 */
package app.ui;

public interface AutoUseRouterCallback {
    void onSourceUpdated(AutoUseRouterSource source);
    void onRouteLoaded(ReportData2 reportData);
}
