/*
 * Suspend lambda that looks up one conversation by id in the social IM conversation store when
 * run, discarding the result, so only the lookup's own effects matter. It never suspends; create
 * copies the id into a fresh instance and invoke runs it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.BaseChatRoomFragment$ensureConversationInMemory$1", f = "BaseChatRoomFragment.kt", l = {}, m = "invokeSuspend")
public final class ConversationEnsureCoroutine extends SuspendLambda implements Function2 {
    public final String conversationId;

    public ConversationEnsureCoroutine(String str, Continuation<? super ConversationEnsureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.conversationId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConversationEnsureCoroutine(this.conversationId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ConversationEnsureCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseChatRoomFragment@7e2c.ensureConversationInMemory$1");
        IntrinsicsKt.getCoroutineSuspended();
        // A failed resumption value is rethrown here, skipping the lookup.
        ResultUtils.throwOnFailure(obj);
        ConversationStoreFactory conversationStoreFactory = ConversationStore2.Companion;
        ImBizType imBizType = ImBizType.TIKTOK_SOCIAL_IM;
        conversationStoreFactory.getClass();
        // The store is chosen by the fixed social IM business type, not by the id.
        ConversationStoreFactory.getStore(imBizType).getConversationById(this.conversationId);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseChatRoomFragment@7e2c.ensureConversationInMemory$1");
        return unit;
    }
}
