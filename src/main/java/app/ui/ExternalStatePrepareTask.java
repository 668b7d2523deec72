/*
 * Runnable that refreshes an ExternalStateCache's current state from the JSON its Keva repo stores
 * under repoKey, parsed with Gson into the class of the initial state. A parse failure leaves
 * current unchanged and is reported with diagnostic details. run wraps the load in trace markers
 * and the shared exception filter.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

public final class ExternalStatePrepareTask implements Runnable {
    public final ExternalStateCache this$0;

    public ExternalStatePrepareTask(ExternalStateCache externalStateCache) {
        this.this$0 = externalStateCache;
    }

    // Restores the cached state from Keva; a failure is reported instead of thrown.
    public final void loadFromKeva() {
        // If the key is absent, the string "{}" is parsed, giving an instance of initial's class
        // with Gson's default field values. The stored JSON must fit that class, or the catch
        // below runs.
        try {
            this.this$0.current = (ParamsState) this.this$0.gson.fromJson(this.this$0.keva.getString(this.this$0.repoKey, "{}"), this.this$0.initial.getClass());
        } catch (Throwable th) {
            // This inner catch also covers failures of the reporting step itself, so loadFromKeva
            // passes neither failure on to run.
            try {
                String message = th.getMessage();
                // The report carries the exception message (empty when null), the state's simple
                // class name, the repo key and the raw stored JSON, so the payload that failed to
                // parse can be inspected.
                SearchExceptionReporter.reportExceptionDetail(ErrorCategory.COMMON, LogModule.EVENT_TRACKING_EXTERNAL_STATE, th, "ExternalStateCacheByKeva", MapUtils.mapOfPairs(new Pair[]{new Pair<>("message", message == null ? "" : message), new Pair<>("initState", this.this$0.initial.getClass().getSimpleName()), new Pair<>("repoKey", this.this$0.repoKey), new Pair<>("jsonDetail", this.this$0.keva.getString(this.this$0.repoKey, "{}"))}), MapUtils.emptyMap(), "search");
                ResultValue.constructor_impl(Unit.INSTANCE);
            } catch (Throwable th2) {
                ResultValue.constructor_impl(new ResultFailure(th2));
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("ExternalStateCacheByKeva@431b.prepare$1");
        try {
            loadFromKeva();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ExternalStateCacheByKeva@431b.prepare$1");
    }
}
