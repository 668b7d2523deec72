/*
 * Suspend block that hands an already fetched FetchSubConversationListResponse to a callback. The
 * constructor captures the callback and the response. create puts them on a new continuation, and
 * invoke runs create and then invokeSuspend. invokeSuspend delivers the response once, between
 * TraceLogger begin and end markers, and nothing in it suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.net.FetchSubConversationListResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel$fetchSubConversationList$1$1", f = "MessageViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchSubConversationListTask extends SuspendLambda implements Function2 {
    public final Function1<FetchSubConversationListResponse, Unit> $callback;
    public final FetchSubConversationListResponse $response;

    public FetchSubConversationListTask(Function1<? super FetchSubConversationListResponse, Unit> function1, FetchSubConversationListResponse fetchSubConversationListResponse, Continuation<? super FetchSubConversationListTask> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = (Function1<FetchSubConversationListResponse, Unit>) function1;
        this.$response = fetchSubConversationListResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance bound to the given continuation; the same callback and
        // response references are passed along.
        return (Continuation<Unit>) (Continuation) new FetchSubConversationListTask(this.$callback, this.$response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is not used, and invokeSuspend is entered with Unit as its resume
        // result.
        return ((ContinuationImpl) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageViewModel@9229.fetchSubConversationList$1$1");
        Object coroutine_suspended = IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows when the resume result carries a failure, so the callback is never reached in
        // that case.
        ResultUtils.throwOnFailure(obj);
        // An exception from the callback propagates out of this block before TraceLogger.end runs.
        this.$callback.invoke(this.$response);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MessageViewModel@9229.fetchSubConversationList$1$1");
        return unit;
    }
}
