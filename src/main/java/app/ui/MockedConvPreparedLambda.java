/*
 * Suspend lambda run when a mocked conversation view model is prepared: it asks the conversation
 * store for the conversation matching the session's current ID. The returned conversation is not
 * kept, and the body never suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.group.MockedConvVM;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.group.MockedConvVM$onPrepared$1", f = "MockedConvVM.kt", l = {}, m = "invokeSuspend")
public final class MockedConvPreparedLambda extends SuspendLambda implements Function2 {
    public final /* synthetic */ MockedConvVM $this_onPrepared;

    public MockedConvPreparedLambda(MockedConvVM mockedConvVM, Continuation<? super MockedConvPreparedLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$this_onPrepared = mockedConvVM;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create binds a new instance to the given continuation, carrying only the view model
        // over.
        return (Continuation<Unit>) (Continuation) new MockedConvPreparedLambda(this.$this_onPrepared, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // invoke builds a fresh copy and runs it with Unit as the resume value.
        return ((MockedConvPreparedLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MockedConvVM@8472.onPrepared$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The session value is cast to SessionInfo and dereferenced, so a null value throws
        // NullPointerException here.
        ConversationStoreProvider.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversationById(((SessionInfo) this.$this_onPrepared.sessionInfo.getValue()).getConversationId());
        Unit unit = Unit.INSTANCE;
        TraceSection.end("MockedConvVM@8472.onPrepared$1");
        return unit;
    }
}
