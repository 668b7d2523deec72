/*
 * Holds the suspended state of an emit step on a mapped notify flow. When resumed, it stores the
 * result, flags the call as a resumption and calls emit on the held DraftTaskObserver with itself.
 * The call sits between trace begin and end markers.
 */
package app.ui;

import Y.DraftTaskObserver;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.actions.NotifyActionKt$updateNotifyState$1$invokeSuspend$$inlined$map$1$2", f = "NotifyAction.kt", l = 223, m = "emit")
public final class NotifyEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final DraftTaskObserver $this_unsafeFlow;

    public NotifyEmitContinuation(DraftTaskObserver observer, CoroutineContinuation continuation) {
        super(continuation);
        this.$this_unsafeFlow = observer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NotifyActionKt@caa8.updateNotifyState$1$invokeSuspend$$inlined$map$1$2$1");
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The result may be the suspension marker and is returned unchanged.
        Object emit = this.$this_unsafeFlow.emit(null, this);
        TraceLogger.end("NotifyActionKt@caa8.updateNotifyState$1$invokeSuspend$$inlined$map$1$2$1");
        return emit;
    }
}
