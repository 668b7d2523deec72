/*
 * Two-argument suspend lambda run when a buffered by-user message pull ends with an error. create
 * binds a copy of the captured page index, use case, inbox type and pull state to a new
 * continuation. invoke creates that copy and runs it at once with Unit. The body does not suspend;
 * it only updates the conversation inbox.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.getmsgbyuser.GetMsgByUserWithBufferUseCase$onPullMsgEndWithError$2", f = "GetMsgByUserWithBufferUseCase.kt", l = {}, m = "invokeSuspend")
public final class GetMsgByUserErrorAction
        extends SuspendLambda implements Function2 {
    public final int pageIndex;
    public final GetMessagesByUserUseCase useCase;
    public final int inboxType;
    public final PullRequestState pullState;

    public GetMsgByUserErrorAction(int pageIndex, GetMessagesByUserUseCase useCase, int inboxType, PullRequestState pullState, Continuation continuation) {
        super(2, continuation);
        this.pageIndex = pageIndex;
        this.useCase = useCase;
        this.inboxType = inboxType;
        this.pullState = pullState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GetMsgByUserErrorAction(this.pageIndex, this.useCase, this.inboxType, this.pullState, continuation);
    }

    @Override
    public final Object invoke(Object first, Object value) {
        return ((ContinuationBase)create(first, (Continuation)value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceSection.begin("GetMsgByUserWithBufferUseCase@994c.onPullMsgEndWithError$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming result holds a failure, so the inbox is left untouched.
        ResultsKt.throwOnFailure(o);
        // Only the first page ends the initial message load, reported as unsuccessful for this
        // inbox type; later pages skip this step.
        if (this.pageIndex == 0) {
            this.useCase.session.getSyncState().getDomain().inbox.handleInitMessageEnd(this.inboxType, false);
        }
        // Runs for every page, passing the pull state's success flag to retryWaitingDeletes.
        this.useCase.session.getSyncState().getDomain().inbox.retryWaitingDeletes(this.pullState.success);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("GetMsgByUserWithBufferUseCase@994c.onPullMsgEndWithError$2");
        return unit;
    }
}
