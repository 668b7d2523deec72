/*
 * Reports a holder as unselected to the perf service and, if the feature gate allows it, records
 * the event on the caption strategy service, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.perfetservice.ICLAPerfETServiceImpl;

public final class PerfHolderUnselectedTask implements Runnable {
    public final ICLAPerfETServiceImpl perfService;
    public final long holderId;
    public final String eventName;

    public PerfHolderUnselectedTask(ICLAPerfETServiceImpl perfService, long holderId, String eventName) {
        this.perfService = perfService;
        this.holderId = holderId;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        TraceSection.begin("ICLAPerfETServiceImpl@5c43.onHolderUnSelected$1");
        try {
            // Always reported first, whether or not the gate is on.
            perfService.reportHolderUnselected(holderId);
            if (PerfFeatureGate.isEnabled()) {
                // The holder id goes into the long parameter, and eventName is the event label.
                CaptionStrategyServiceProxy.INSTANCE.recordStrategyEvent(holderId, eventName);
            }
        } catch (Throwable e) {
            // Throwables the filter accepts are swallowed, and any other is rethrown.
            if (!ExceptionFilter.shouldCatch(e)) throw e;
        }
        TraceSection.end("ICLAPerfETServiceImpl@5c43.onHolderUnSelected$1");
    }
}
