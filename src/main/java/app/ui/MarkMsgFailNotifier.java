/*
 * Suspend lambda that records a send-failure event on the send context's conversation and then
 * asks the inbox manager to dispatch a message init for the captured inbox type, conversation and
 * message. create copies the four captured values into a fresh instance bound to a new
 * continuation, and invoke runs that copy's invokeSuspend with Unit, so each call works on its own
 * instance. The body makes no suspending calls and returns Unit straight away.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.CoroutineScope;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.sendmsg.SendMsgUseCase$markMsgAsFailAndNotify$2", f = "SendMsgUseCase.kt", l= {}, m="invokeSuspend")
public final class MarkMsgFailNotifier extends SuspendLambda implements Function2 {
    public final SendContext sendContext;
    public final SendMessageUseCase useCase;
    public final int inboxType;
    public final ChatMessage4 message;

    public MarkMsgFailNotifier(SendContext sendContext, SendMessageUseCase useCase, int inboxType, ChatMessage4 message, Continuation<? super MarkMsgFailNotifier> continuation) {
        super(2, (Continuation) continuation);
        this.sendContext = sendContext;
        this.useCase = useCase;
        this.inboxType = inboxType;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkMsgFailNotifier(sendContext, useCase, inboxType, message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MarkMsgFailNotifier) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("SendMsgUseCase@4b94.markMsgAsFailAndNotify$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed prior result is rethrown before the conversation or inbox is touched.
        ResultUtils.throwOnFailure(result);
        // Set before dispatchMessageInit runs, so that call sees the conversation with this event
        // attached.
        sendContext.conversation.lastEvent = new Conversation("SendMsgUseCase: notify message send fail");
        ConversationInboxManager inboxManager = useCase.imContext.getSyncState().getDomain().inboxManager;
        int type = inboxType;
        ChatMessage4 msg = message;
        inboxManager.dispatchMessageInit(type, sendContext.conversation, msg);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SendMsgUseCase@4b94.markMsgAsFailAndNotify$2");
        return unit;
    }
}
