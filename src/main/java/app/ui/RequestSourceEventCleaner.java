/*
 * Prunes stale request records from the shared request map. run wraps clearInvalidRequests in a
 * trace section, and clearInvalidRequests removes each record older than the configured time
 * threshold while holding RequestSourceEventCache.lock. After each pass, isClearing is set back to
 * false.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.standard.sourceevent.RequestSourceEventConfigModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

public final class RequestSourceEventCleaner implements Runnable {
    public static final RequestSourceEventCleaner INSTANCE = new RequestSourceEventCleaner();

    @Override
    public final void run() {
        TraceLogger.begin("RequestSourceEventCache@a846.clearInvalidRequest$1");
        try {
            RequestSourceEventCleaner.clearInvalidRequests();
        } catch (Throwable e) {
            // Throwables that ExceptionFilter does not handle are rethrown, and then the trace
            // section is not ended.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("RequestSourceEventCache@a846.clearInvalidRequest$1");
    }

    public static void clearInvalidRequests() {
        try {
            ReentrantLock lock = RequestSourceEventCache.lock;
            lock.lock();
            try {
                // Each map value is a list of RequestSourceEventParams; stale entries are gathered
                // first and removed with removeAll after the loop, so no list changes while it is
                // being iterated.
                for (List list : (Collection<List>) ((Map) RequestSourceEventCache.requestMapLazy.getValue()).values()) {
                    ArrayList arrayList = new ArrayList<>();
                    for (Object next : list) {
                        // Example: a threshold of 60000 at time 1000000 gives a cutoff of 940000,
                        // so a record stamped 930000 is removed and one stamped 950000 is kept.
                        RequestSourceEventParams requestSourceEventParams = (RequestSourceEventParams) next;
                        // Requests older than the configured threshold are dropped.
                        boolean z2 = requestSourceEventParams.timestamp < System.currentTimeMillis()
                                - ((RequestSourceEventConfigModel) RequestSourceEventCacheConfig.configLazy.getValue()).getRequestTimeThreshold();
                        int level = LogConfig.level;
                        StringBuilderPool.release(StringBuilderPool.obtain().append("clearInvalidRequest path = ").append(requestSourceEventParams.key)
                                .append(", time = ").append(requestSourceEventParams.timestamp)
                                .append(", now = ").append(System.currentTimeMillis())
                                .append(", isInvalid = ").append(z2));
                        if (z2) {
                            arrayList.add(next);
                        }
                    }
                    list.removeAll(arrayList);
                }
            } finally {
                // The lock is released in finally, so a failure while pruning still frees it.
                lock.unlock();
            }
            ResultCompat.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            ResultCompat.constructor_impl(new ResultFailure(th));
        }
        // Reached on success and failure alike, because the catch above takes every Throwable.
        RequestSourceEventCache.isClearing.set(false);
    }
}
