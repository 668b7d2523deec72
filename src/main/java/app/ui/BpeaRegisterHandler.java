/*
 * Chain step that ignores the chain's data and posts a new OutreachColdStartRecoverTask to the
 * BpeaHandlerHolder handler. It never calls proceed, so no later handler runs.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class BpeaRegisterHandler implements ChainHandler<OutreachRecordData2> {
    public static final BpeaRegisterHandler INSTANCE = new BpeaRegisterHandler();

    public BpeaRegisterHandler() {
    }

    @Override
    public final void handle(ProcessChain chain) {
        BPEAHandler handler = BpeaHandlerHolder.handler;
        OutreachColdStartRecoverTask task = new OutreachColdStartRecoverTask();
        ViewUtils5.postRunnable(BpeaHandlerHolder.handler, new FunctionRunnable2(task));
    }
}
