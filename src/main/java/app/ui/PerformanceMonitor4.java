/*
 * Reports sampled timing events to the event monitor service, which is looked up lazily through
 * ServiceManager.
 */
package app.ui;

import com.bytedance.pumbaa.common.interfaces.IEventMonitor;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import org.json.JSONObject;

public final class PerformanceMonitor4 {
    public static final PerformanceMonitor4 INSTANCE = new PerformanceMonitor4();
    /**
     * Fixed once at class load, so about one process in a hundred reports durations and the rest
     * report none.
     */
    public static final boolean sampled = RandomSource2.Default.nextDouble() <= 0.01d;

    public static IEventMonitor monitor = null;

    public static void reportEvent(String event, JSONObject params) {
        // A failed lookup leaves monitor null, and the lookup is retried on the next event.
        if (monitor == null) {
            monitor = ServiceManager.get().getService(IEventMonitor.class);
        }
        IEventMonitor eventMonitor = monitor;
        if (eventMonitor != null) {
            eventMonitor.monitorEvent(event, params, null, null);
        }
    }

    public static void reportDuration(long cost, String from) {
        try {
            if (!sampled) return;
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("scene", "dynamicRule");
            jsonObj.put("timing", from);
            jsonObj.put("duration", cost);
            reportEvent("pns_hybrid_performance", jsonObj);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
