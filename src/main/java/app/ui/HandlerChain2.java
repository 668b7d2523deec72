/*
 * Routes pipeline outcomes to one optional listener. dispatchResult reports a final result once
 * per context, and dispatchEvent forwards step events unless a registered filter claims the
 * handler. A null listener silently drops both.
 */
package app.ui;

import java.util.Iterator;

public final class HandlerChain2 {

    public PipelineListener listener;
    public final FilterRegistry3 filterRegistry = new FilterRegistry3();

    public final void dispatchResult(boolean z, PPError pPError, PipelineContext2 pipelineContext2) {
        // Cancelling before notifying means any later call for this context returns here, so the
        // listener hears one result at most.
        if (pipelineContext2.isCancelled()) {
            return;
        }
        pipelineContext2.cancel();
        PipelineListener pipelineListener = this.listener;
        if (pipelineListener != null) {
            pipelineListener.onResult(z, pPError, pipelineContext2);
        }
    }

    public final void dispatchEvent(ScheduleItem pipelineRequest, PipelineHandler pipelineHandler, int i, String str, Boolean bool) {
        Iterator iterator = this.filterRegistry.filters.iterator();
        while (iterator.hasNext()) {
            // Any accepting filter drops the event. With the default registry, events from
            // GroupMarker2 handlers are never forwarded.
            if (((HandlerFilter) iterator.next()).accepts(pipelineHandler)) {
                return;
            }
        }
        PipelineListener pipelineListener = this.listener;
        if (pipelineListener != null) {
            pipelineListener.onEvent(pipelineRequest, pipelineHandler.getName(), i, bool);
        }
    }
}
