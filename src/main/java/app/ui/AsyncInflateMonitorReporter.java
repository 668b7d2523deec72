package app.ui;

import com.ss.android.ugc.aweme.ecommerce.asyncinflater.IEcomAsyncInflateMonitor;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Iterator;

import kotlin.Unit;

/**
 * Forwards async-inflate results to every registered IEcomAsyncInflateMonitor service. The two
 * static methods differ only in the callback they call, onPreload or onInflateDetail, and in the
 * extra detail string. Each call looks up the services again, so monitors registered later are
 * included. Any throwable from the lookup or from a monitor is caught and wrapped in a result
 * value that is then discarded, so callers never see a failure. A monitor that throws also stops
 * the remaining monitors in that pass from being notified. INSTANCE is a singleton that the static
 * methods do not use.
 */
public final class AsyncInflateMonitorReporter {
    public static final AsyncInflateMonitorReporter INSTANCE;

    static {
        INSTANCE = new AsyncInflateMonitorReporter();
    }

    public static void reportInflate(final boolean success, final int code, final String tag, final long duration, final Throwable error) {
        try {
            // The iteration order of the service list decides which monitors are still called if
            // an earlier one throws.
            final Iterator iterator = ServiceManager.get().getServices(IEcomAsyncInflateMonitor.class).iterator();
            while (iterator.hasNext()) {
                ((IEcomAsyncInflateMonitor) iterator.next()).onPreload(success, code, tag, duration, error);
            }
            ResultValue.constructor_impl(Unit.INSTANCE);
        }
        catch (final Throwable throwable) {
            ResultValue.constructor_impl(new ResultFailure(throwable));
        }
    }

    public static void reportInflateDetail(final boolean success, final int code, final String tag, final String detail, final long duration, final Throwable error) {
        try {
            // Same fan-out as reportInflate, but passes the detail string on to onInflateDetail.
            final Iterator iterator = ServiceManager.get().getServices(IEcomAsyncInflateMonitor.class).iterator();
            while (iterator.hasNext()) {
                ((IEcomAsyncInflateMonitor) iterator.next()).onInflateDetail(success, code, tag, detail, duration, error);
            }
            ResultValue.constructor_impl(Unit.INSTANCE);
        }
        catch (final Throwable throwable) {
            ResultValue.constructor_impl(new ResultFailure(throwable));
        }
    }
}
