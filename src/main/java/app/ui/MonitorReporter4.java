/*
 * Adapts an IMonitor to MonitorLogger, forwarding each JSONObject as a common log under the fixed
 * tag "player_surface_diff".
 */
package app.ui;

import com.ss.android.ugc.playerkit.simapicommon.reporter.IMonitor;

import org.json.JSONObject;

public final class MonitorReporter4 implements MonitorLogger {

    public final IMonitor monitor;

    public MonitorReporter4(IMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void log(JSONObject data) {
        IMonitor monitor = this.monitor;
        // A null monitor makes log a silent no-op.
        if (monitor != null) {
            monitor.monitorCommonLog("player_surface_diff", data);
        }
    }
}
