/*
 * Wraps a no-argument callback as a two-argument suspend lambda so it can be launched as a
 * coroutine. Running it calls the callback once and finishes with Unit without ever suspending.
 * create copies the callback into a fresh instance bound to a new continuation, and invoke runs
 * that instance at once.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.datasource.conversation.ChatListConversationDataSource$behaviorObserver$2$1$enterChatList$1", f = "ChatListConversationDataSource.kt", l = {}, m = "invokeSuspend")
public final class EnterChatListCoroutine extends SuspendLambda implements Function2 {
    // Callback run by invokeSuspend; its Boolean result is ignored and the lambda always yields
    // Unit.
    public final Function0<Boolean> onEnterChatList;

    public EnterChatListCoroutine(Function0<Boolean> onEnterChatList, Continuation<? super EnterChatListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onEnterChatList = onEnterChatList;
    }

    // Builds a new instance carrying the same callback, bound to the given continuation; the first
    // argument is not used.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EnterChatListCoroutine(this.onEnterChatList, (Continuation) continuation);
    }

    // Each call creates a fresh instance and runs its body immediately with Unit as the resumption
    // value.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((EnterChatListCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatListConversationDataSource@6f28.behaviorObserver$2$1$enterChatList$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption value is rethrown here, so the callback is skipped.
        ResultKt.throwOnFailure(obj);
        this.onEnterChatList.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatListConversationDataSource@6f28.behaviorObserver$2$1$enterChatList$1");
        return unit;
    }
}
