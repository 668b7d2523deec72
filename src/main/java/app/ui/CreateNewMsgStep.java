/*
 * Publish step in a media-message send pipeline that turns a prepared CreateMediaMsg into a new
 * ChatMessage and hands it to the message store's sender. publish reads the conversation from the
 * shared BaseState and fills a MessageBuilder with the sender ids and each field of the media
 * description. It then stamps the creation time, rebinds every attachment to the new message's
 * uuid and sends the message. The outcome is reported through a SendCallbackDispatcher built from
 * the same state and this step, and publish itself returns Unit right after the send call.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateNewMsgStep extends AbstractPublishStep {
    public final SugarContext context;
    public final CreateMediaMsg media;
    public final boolean isRetry;
    public final Function2<Conversation, ChatMessage, Unit> onCreated;
    public final SendCallbacks stepQueue;

    public CreateNewMsgStep(SugarContext sugarContext, CreateMediaMsg createMediaMsg, boolean z, Function2<? super Conversation, ? super ChatMessage, Unit> function2, SendCallbacks sendCallbacks) {
        this.context = sugarContext;
        this.media = createMediaMsg;
        this.isRetry = z;
        this.onCreated = (Function2<Conversation, ChatMessage, Unit>) function2;
        this.stepQueue = sendCallbacks;
    }

    @Override // app.ui.AbstractPublishStep
    public final Object publish(BaseState baseState, CoroutineContinuation<? super Unit> continuation) {
        try {
            ImLogger.log(this.context.getLogger(), "im-media-sending-step", "execute CreateNewMsgStep", 4);
            Conversation conversation = baseState.conversation;
            // Without a conversation no message can be built, so the step aborts with a
            // PipelineException, which the catch below rethrows unchanged.
            if (conversation == null) {
                throw new PipelineException("null conversation, ABORT");
            }
            // The builder is seeded with the current account's uid and the user component's secUid
            // before every CreateMediaMsg field is copied across.
            MessageBuilder builder = new MessageBuilder(this.context.getConfig().getUid(), this.context.getComponents().getUserComponent().getSecUid());
            builder.conversation(conversation);
            builder.msgType(this.media.msgType);
            builder.ext(this.media.ext);
            builder.contentPB(this.media.contentPb);
            builder.localExt(this.media.localExt);
            builder.localCache(this.media.localCache);
            builder.scene(this.media.scene);
            builder.source(this.media.source);
            builder.referenceInfo(this.media.referenceInfo);
            builder.persistentExt(this.media.persistentExt);
            // The creation time is the wall-clock time at build, not a time carried in the media
            // description, so every publish call stamps a fresh time.
            builder.createdAt(System.currentTimeMillis());
            ChatMessage chatMessage = builder.build();
            // The read status is set to 1 on the built message before attachments are bound and
            // before it is sent.
            chatMessage.setReadStatus(1);
            List<Attachment> list = this.media.attachments;
            // The list is presized from the attachment list through CollectionUtils.sizeOrDefault.
            ArrayList<Attachment> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
            // Each attachment is copied with every field kept except the owner id, which becomes
            // the new message's uuid, so the attachments point at the message built above.
            for (Attachment attachment : list) {
                arrayList.add(attachment.copy(chatMessage.getUuid(), attachment.localPath, attachment.remoteUrl, attachment.length, attachment.type, attachment.index, attachment.ext, attachment.status, attachment.hash, attachment.displayType, attachment.mimeType, attachment.uploadUri, attachment.mediaType, attachment.mediaUrlStruct, attachment.duration, attachment.codec));
            }
            chatMessage.setAttachments(arrayList);
            // The send result reaches the pipeline through the SendCallbackDispatcher, which is
            // given the shared state and this step.
            this.context.getMessageStore().getSender().send(chatMessage, new SendCallbackDispatcher(baseState, this, 1));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable from the body, including a checked one, leaves unchanged through
            // sneakyThrow, so publish needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
