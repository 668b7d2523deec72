/*
 * Two-argument suspend lambda run when a single-inbox receive buffer has processed all pages.
 * create rebinds the captured page index, buffer, shouldInit flag and pull result to a new
 * continuation. invoke runs that copy at once with Unit; the body does not suspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.receivebuffer.SingleInboxMessageReceiveBuffer$onProcessingAllPagesEnd$2", f = "SingleInboxMessageReceiveBuffer.kt", l = {}, m = "invokeSuspend")
public final class ProcessingEndAction
        extends SuspendLambda implements Function2 {
    public final int pageIndex;
    public final ReceiveBuffer receiveBuffer;
    public final boolean shouldInit;
    public final PullResultState result;

    public ProcessingEndAction(int pageIndex, ReceiveBuffer receiveBuffer, boolean shouldInit, PullResultState result, Continuation continuation) {
        super(2, continuation);
        this.pageIndex = pageIndex;
        this.receiveBuffer = receiveBuffer;
        this.shouldInit = shouldInit;
        this.result = result;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProcessingEndAction(this.pageIndex, this.receiveBuffer, this.shouldInit, this.result, continuation);
    }

    @Override
    public final Object invoke(Object first, Object value) {
        return ((ContinuationBase)create(first, (Continuation)value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceSection.begin("SingleInboxMessageReceiveBuffer@ad98.onProcessingAllPagesEnd$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown before any inbox update.
        ResultsKt.throwOnFailure(o);
        // Only page 0 ends the initial message load, passing shouldInit for the buffer's own inbox
        // type.
        if (this.pageIndex == 0) {
            this.receiveBuffer.imContext.getSyncState().getDomain().inbox.handleInitMessageEnd(this.receiveBuffer.inboxType, this.shouldInit);
        }
        // Every call retries waiting deletes, passing whether the pull result succeeded.
        this.receiveBuffer.imContext.getSyncState().getDomain().inbox.retryWaitingDeletes(this.result.isSuccess());
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SingleInboxMessageReceiveBuffer@ad98.onProcessingAllPagesEnd$2");
        return unit;
    }
}
