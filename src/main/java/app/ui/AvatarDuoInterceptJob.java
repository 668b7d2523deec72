/*
 * A coroutine step that refetches a batch of chat messages and then pushes the current avatar duo
 * task status for one conversation to the sticker service. The message list, the box holding an
 * invitation card message, and the conversation id are captured at construction; create copies
 * them into a new job, and invoke runs it at once without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.AvatarDuoInvitationCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoInvitationCardProtocol$intercept$2", f = "AvatarDuoInvitationCardProtocol.kt", l = {}, m = "invokeSuspend")
public final class AvatarDuoInterceptJob extends SuspendLambda implements Function2 {
    public final ValueBox<ChatMessage4> box;
    public final String conversationId;
    public final List<ChatMessage4> messages;

    public AvatarDuoInterceptJob( final String str, final List list, final Continuation continuation, final ValueBox ref) {
        super(2, continuation);
        this.messages = list;
        this.box = ref;
        this.conversationId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AvatarDuoInterceptJob(conversationId, messages, continuation, box);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((AvatarDuoInterceptJob) (Object) create(obj, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AvatarDuoInvitationCardProtocol@919b.intercept$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Each message is fetched with the flag true and no callback, so nothing here waits for or
        // checks the fetch results.
        for (ChatMessage4 chatMessage : this.messages) {
            ImServiceHolder.getImService(MessageServiceHolder.HOLDER).fetchMessage(chatMessage, true, null);
        }
        // The box is read only after the loop, so whichever message it holds at that point is
        // used.
        ChatMessage4 chatMessage4 = this.box.element;
        AvatarDuoTaskStatusComponent avatarDuoTaskStatusComponent = null;
        if (chatMessage4 != null) {
            AvatarDuoInvitationCardTemplate template = (AvatarDuoInvitationCardTemplate) TemplateParser.parse(chatMessage4);
            if (template != null) {
                avatarDuoTaskStatusComponent = template.taskStatus;
            }
        }
        // The update runs even when the box is empty or the card does not parse; in that case null
        // is passed as the status.
        IMStickerApi.instance.getStickerService().getImAvatarDuoService().updateTaskStatus(this.conversationId, avatarDuoTaskStatusComponent);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AvatarDuoInvitationCardProtocol@919b.intercept$2");
        return unit;
    }
}
