/*
 * Continuation that resumes a suspended emit call of a flow collector that maps record state.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem.CommonChatNoticeAssem$subscribeRecordState$1$invokeSuspend$$inlined$map$1$2", f = "CommonChatNoticeAssem.kt", l = 223, m = "emit")
public final class RecordStateEmitContinuation extends SuspendContinuationImpl {
    public final ActionBarFlowCollector collector;

    /**
     * Holds the value passed in on resumption.
     */
    public Object result;

    /**
     * State-machine label for the suspended emit.
     */
    public int label;

    public RecordStateEmitContinuation(ActionBarFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CommonChatNoticeAssem@3038.subscribeRecordState$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= 0x80000000;
        // Re-enters emit with this continuation so it continues from the saved state; the return
        // value is either the final result or the suspension marker.
        Object emit = this.collector.emit(null, this);
        TraceLogger.end("CommonChatNoticeAssem@3038.subscribeRecordState$1$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }
}
