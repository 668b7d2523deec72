/*
 * Shared stateless task whose run ends the current explore API monitor measurement.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.monitor.net.ExploreApiMonitor;

public final class MonitorEndRunnable implements Task5 {
    public static final MonitorEndRunnable INSTANCE = new MonitorEndRunnable();

    @Override
    public final void run() {
        ExploreApiMonitor.INSTANCE.end();
    }
}
