/*
 * Holds static state for tracking stay time on the mall page and builds the parameter map for a
 * stay event. The flags, the listener list and the last timestamp are shared across the process.
 * The dependency service and root page values are created lazily on first access.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public final class MallPageStayTracker {
    /**
     * AtomicBoolean flags support compare-and-set from any thread; listeners and lastTimestamp are
     * plain fields with no synchronization of their own.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean resumed = new AtomicBoolean(false);
    public static final AtomicBoolean stayRecorded = new AtomicBoolean(false);
    public static final List<Job2> listeners = new ArrayList<>();
    public static long lastTimestamp = 0L;

    public static final DeferredValue2 appDependencyLazy = LazyFactory2.lazy(ArrayLookup.get(148));
    public static final DeferredValue2 rootPageLazy = LazyFactory2.lazy(ArrayLookup.get(149));

    public static Map buildPageStayParams(Long l, String str) {
        // Reading appDependencyLazy here creates the service on the first call.
        RootPageMonitor rootPageMonitor = ((IApplicationDependencyService) appDependencyLazy.getValue()).getRootPageMonitor();
        // Counts as foreground unless a monitor reports the page in the background
        Integer isForeground = rootPageMonitor != null ? (rootPageMonitor.isBackground() ? 0 : 1) : 1;
        // A null stay time is sent as 0, so (null, "x") gives stay_time 0, and with no monitor
        // is_foreground is 1.
        return MapUtilsKt.mapOfPairs(new Pair[]{
            new Pair("page_name", "mall"),
            new Pair("scene", str),
            new Pair("stay_time", Long.valueOf(l != null ? l.longValue() : 0L)),
            new Pair("is_foreground", isForeground)
        });
    }
}
