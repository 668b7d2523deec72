/*
 * Two-argument suspend lambda run when a combo by-user message pull ends with an error. create
 * rebinds the request, use case and inbox type to a new continuation, and invoke runs that copy
 * immediately with Unit. The body updates the conversation inbox without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.getmsgbyuser.combo.DefaultComboGetMsgByUserUseCase$onPullMsgEndWithError$2", f = "DefaultComboGetMsgByUserUseCase.kt", l = {}, m = "invokeSuspend")
public final class PullMsgErrorAction
        extends SuspendLambda implements Function2 {
    public final PullRequest request;
    public final ComboGetMsgByUserUseCase useCase;
    public final int inboxType;

    public PullMsgErrorAction(PullRequest request, ComboGetMsgByUserUseCase useCase, int inboxType, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.useCase = useCase;
        this.inboxType = inboxType;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PullMsgErrorAction(this.request, this.useCase, this.inboxType, continuation);
    }

    @Override
    public final Object invoke(Object first, Object value) {
        return ((ContinuationBase)create(first, (Continuation)value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        boolean success;
        TraceSection.begin("DefaultComboGetMsgByUserUseCase@23a3.onPullMsgEndWithError$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed incoming result before anything else.
        ResultsKt.throwOnFailure(o);
        PullRequest pullRequest = this.request;
        // A null request is never treated as the first page, so the initial-load end is reported
        // only for a non-null request at page 0, and always as unsuccessful.
        if (pullRequest != null && pullRequest.pageIndex == 0) {
            this.useCase.session.getSyncState().getDomain().inbox.handleInitMessageEnd(this.inboxType, false);
        }
        ConversationInboxManager conversationInboxManager = this.useCase.session.getSyncState().getDomain().inbox;
        PullRequest pullRequest2 = this.request;
        PullResultState pullState;
        // success is true only when the request and its pull state are both present and the state
        // reports success; a null at either level gives false.
        if (pullRequest2 != null && (pullState = pullRequest2.pullState) != null && pullState.isSuccess()) {
            success = true;
        } else {
            success = false;
        }
        conversationInboxManager.retryWaitingDeletes(success);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DefaultComboGetMsgByUserUseCase@23a3.onPullMsgEndWithError$2");
        return unit;
    }
}
