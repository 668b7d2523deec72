/*
 * Monitor that keeps its config and fetches the system PowerManager once, at construction.
 */
package app.ui;

import android.content.Context;
import android.os.PowerManager;

public final class PowerStateMonitor extends MonitorBase {
    public final PowerManager powerManager;

    public PowerStateMonitor(Context context, MonitorConfig config) {
        super(context, config);
        powerManager = (PowerManager) SystemApiProxy.getSystemService(context, "power");
    }
}
