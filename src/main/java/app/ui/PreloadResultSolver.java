/*
 * Coroutine body that hands a preload result straight to the data source's solvePreload with the
 * captured data, page and callback, without any delay gating. It does not suspend: invoke builds a
 * copy bound to the continuation and runs it to completion, returning Unit. The trace section
 * opened at the start is closed on normal return.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.datasource.conversation.ChatListConversationDataSource$solvePreloadResult$1$1$1", f = "ChatListConversationDataSource.kt", l = {}, m = "invokeSuspend")
public final class PreloadResultSolver extends SuspendLambda implements Function2 {
    public final ChatListConversationDataSource this$0;
    public final ChatListData data;
    public final ChatListPage page;
    public final PreloadListener4 callback;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ChatListConversationDataSource@6f28.solvePreloadResult$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Unlike SolvePreloadResultTask, no feature flag or resumed check is applied here.
        this.this$0.solvePreload(this.data, this.page, this.callback);
        Unit unit = Unit.INSTANCE;

        TraceSection.end("ChatListConversationDataSource@6f28.solvePreloadResult$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ContinuationImpl) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The completion is the only new input; all captured fields are copied unchanged.
        return (Continuation<Unit>) (Continuation) new PreloadResultSolver(this.this$0, this.data, this.page, this.callback, (Continuation) completion);
    }

    public PreloadResultSolver(ChatListConversationDataSource chatListConversationDataSource, ChatListData chatListData, ChatListPage listPage, PreloadListener4 listener, Continuation<? super PreloadResultSolver> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = chatListConversationDataSource;
        this.data = chatListData;
        this.page = listPage;
        this.callback = listener;
    }
}
