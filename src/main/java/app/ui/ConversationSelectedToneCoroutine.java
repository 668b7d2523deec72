/*
 * Suspend lambda that fetches the conversation for an id and returns its selected alert tone
 * string from the repository, or null if any exception occurs along the way. It runs to completion
 * without suspending; create and invoke build a fresh instance per run carrying the id and
 * repository.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.push.impl.alerttone.helper.AlertToneDataFetcher$getConversationSelectedTone$2", f = "AlertToneDataFetcher.kt", l = {}, m = "invokeSuspend")
public final class ConversationSelectedToneCoroutine extends SuspendLambda implements Function2 {
    public final String conversationId;
    public final AlertToneRepository alertToneRepository;

    public ConversationSelectedToneCoroutine(String str, AlertToneRepository alertToneRepository, Continuation<? super ConversationSelectedToneCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.conversationId = str;
        this.alertToneRepository = alertToneRepository;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ConversationSelectedToneCoroutine(this.conversationId, this.alertToneRepository, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ConversationSelectedToneCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AlertToneDataFetcher@3ccc.getConversationSelectedTone$2");
        IntrinsicsKt.getCoroutineSuspended();
        // A failed resumption value is rethrown outside the try, so it is not turned into null.
        ResultUtils.throwOnFailure(obj);
        String str;
        // Exceptions from the store lookup and from getSelectedTone are both caught, so callers
        // see null both for a missing tone and for a failed lookup.
        try {
            ConversationStoreFactory conversationStoreFactory = ConversationStore2.Companion;
            ImBizType imBizType = ImBizType.TIKTOK_SOCIAL_IM;
            conversationStoreFactory.getClass();
            Conversation3 conversation = ConversationStoreFactory.getStore(imBizType).getConversationById(this.conversationId);
            this.alertToneRepository.getClass();
            // getSelectedTone is called statically; the repository instance supplies no state to
            // it.
            str = AlertToneRepository.getSelectedTone(conversation);
        } catch (Exception e) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Failed to get conversation selected tone for: ").append(this.conversationId));
            str = null;
        }
        TraceLogger.end("AlertToneDataFetcher@3ccc.getConversationSelectedTone$2");
        return str;
    }
}
