/*
 * Chain step that ignores the chain's data and posts a new OutreachFlowReportColdStartRecoverTask
 * to the OutreachReportHandlerHolder handler. It never calls proceed, so no later handler runs.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class BpeaUnregisterHandler implements ChainHandler<OutreachRecordData> {
    public static final BpeaUnregisterHandler INSTANCE = new BpeaUnregisterHandler();

    public BpeaUnregisterHandler() {
    }

    @Override
    public final void handle(ProcessChain chain) {
        BPEAHandler handler = OutreachReportHandlerHolder.handler;
        OutreachFlowReportColdStartRecoverTask task = new OutreachFlowReportColdStartRecoverTask();
        ViewUtils5.postRunnable(OutreachReportHandlerHolder.handler, new FunctionRunnable3(task));
    }
}
