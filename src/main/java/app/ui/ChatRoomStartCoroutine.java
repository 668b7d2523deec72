/*
 * Enters a chat from a suspendable block that never actually suspends. invoke builds a fresh
 * instance bound to the caller's continuation via create and runs its body at once with Unit. The
 * body checks the incoming result, asks the shared conversation manager to enter the chat with the
 * captured parameters, and returns Unit between matching trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBase;

// Kotlin coroutine body for BaseChatRoomFragment.Companion.start().
@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage.BaseChatRoomFragment$Companion$start$1", f = "BaseChatRoomFragment.kt", l = {}, m = "invokeSuspend")
public final class ChatRoomStartCoroutine extends SuspendBlock implements Function2 {
    // Captured once and copied into every instance create makes, so each run enters the same chat.
    public final EnterChatParams params;

    public ChatRoomStartCoroutine(EnterChatParams enterChatParams, ResumeHandle<? super ChatRoomStartCoroutine> continuation) {
        super(2, (ResumeHandle) continuation);
        this.params = enterChatParams;
    }

    @Override
    public final ResumeHandle<Unit> create(Object obj, ResumeHandle<?> continuation) {
        return (ResumeHandle<Unit>) (ResumeHandle) new ChatRoomStartCoroutine(this.params, (ResumeHandle) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBase) (Object) create(obj, (ResumeHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseChatRoomFragment$Companion@dcdf.start$1");
        SuspendMarkers.suspended();
        ResultUtils.throwOnFailure(obj);
        ChatSessionManager.Companion.getClass();
        ConversationManagerHolder.getInstance().enterChat(this.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseChatRoomFragment$Companion@dcdf.start$1");
        return unit;
    }
}
