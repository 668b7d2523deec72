/*
 * Produces the message to send and stores it in SharedState.message before running the next step.
 * A NewMsgSource builds a fresh message from its SendMsgParams and the shared conversation, so
 * EnsureConversationStep must have run first. An ExistingMsgSource reuses its message, resets its
 * status to 0 and updates it in the repository. That update uses the conversation passed to the
 * constructor. Any other source type throws NoWhenBranchException.
 */
package app.ui;

import android.util.SparseArray;

import com.bytedance.im.core.proto.ReferenceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okio.ByteString;

/**
 * Phase: EnsureMessage
 *   Uses: {@link SendMsgParams}, {@link Conversation}
 *   Sets: {@link SharedState#message}
 */
public final class EnsureMessageStep extends SendStep {
    public final DelegatingImContext imContext;
    public final MessageContent3 msgSource;
    public final Conversation conversation;

    public EnsureMessageStep(DelegatingImContext imContext, MessageContent3 msgSource, Conversation conversation) {
        this.imContext = imContext;
        this.msgSource = msgSource;
        this.conversation = conversation;
    }

    @Override
    public final Object execute(SharedState context, Continuation<? super Unit> continuation) {
        ImLogger3.log(this.imContext.getLogger(), "message-sending-step", "execute EnsureMessageStep", 4);
        ChatMessage4 chatMessage4;
        if (this.msgSource instanceof NewMsgSource) {
            ImLogger3.logDebug(this.imContext.getLogger(), "message-sending-step", "  build new message", 4);
            Conversation3 conversation = context.conversation;
            if (conversation == null) {
                throw new PipelineException("conversation is null");
            }
            SendMsgParams params = ((NewMsgSource) this.msgSource).params;
            // The builder is seeded with the current user id; conversation, type, scene, source
            // and the privacy filter flag then come from params.
            MessageBuilder131 messageBuilder = new MessageBuilder131(this.imContext.getUid(), null);
            messageBuilder.conversation(conversation);
            messageBuilder.msgType(params.msgType);
            messageBuilder.scene(params.scene);
            messageBuilder.source(params.source);
            messageBuilder.toStringPrivacyFilter(params.privacyFilter);
            chatMessage4 = messageBuilder.build();
            // Content is applied after build, so it writes into the message the builder produced.
            params.content.apply(chatMessage4);
            Map<String, String> ext = params.ext;
            if (ext != null) {
                chatMessage4.putExt(ext);
            }
            Map<String, String> localExt = params.localExt;
            if (localExt != null) {
                // Entries with a null key or value are dropped; the LinkedHashMap keeps the
                // caller's order for the rest.
                HashMap hashMap = new LinkedHashMap();
                for (Map.Entry entry : localExt.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        hashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                chatMessage4.putLocalExt(hashMap);
            }
            ByteString persistentExtra = params.persistentExtra;
            if (persistentExtra != null) {
                chatMessage4.setPersistentExtra(persistentExtra);
            }
            ByteString transientExt = params.transientExt;
            if (transientExt != null) {
                chatMessage4.setTransientExt(transientExt);
            }
            SparseArray<Object> localCache = params.localCache;
            if (localCache != null) {
                int i = 0;
                // Copies each localCache entry by position, from 0 to size-1; the size is read
                // once before the loop.
                for (int i2 = localCache.size(); i < i2; i2 = i2) {
                    chatMessage4.putLocalCache(localCache.keyAt(i), localCache.valueAt(i));
                    i++;
                }
            }
            // Key 2001 is written after the caller's entries, so it holds the current time in
            // milliseconds even if localCache also supplied 2001.
            chatMessage4.putLocalCache(2001, java.lang.Long.valueOf(java.lang.System.currentTimeMillis()));
            ReferenceInfo refMsg = params.refMsg;
            if (refMsg != null) {
                chatMessage4.setRefMsg(refMsg);
            }
            chatMessage4.setReadStatus(1);
            List<Attachment> attachments = params.attachments;
            ArrayList<Attachment> arrayList = null;
            if (attachments != null) {
                arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(attachments, 10));
                for (Attachment attachment : attachments) {
                    // Each attachment is copied with the new message's UUID in place of its own,
                    // with every other field passed through; with no attachments the message gets
                    // null, not an empty list.
                    arrayList.add(attachment.copy(chatMessage4.getUuid(), attachment.localPath, attachment.remoteUrl, attachment.length, attachment.type, attachment.index, attachment.ext, attachment.status, attachment.hash, attachment.displayType, attachment.mimeType, attachment.uploadUri, attachment.mediaType, attachment.mediaUrlStruct, attachment.duration, attachment.codec));
                }
            }
            chatMessage4.setAttachments(arrayList);
        } else if (this.msgSource instanceof ExistingMsgSource) {
            ImLogger3.logDebug(this.imContext.getLogger(), "message-sending-step", "  reuse existing message", 4);
            chatMessage4 = ((ExistingMsgSource) this.msgSource).message;
            // Status 0 is set before the update so the stored copy reflects the reset.
            chatMessage4.setMsgStatus(0);
            // Uses the constructor's conversation, not context.conversation, and passes no
            // callback.
            this.imContext.getSyncState().getMessage().getRepository().update(this.conversation.getConversation(), chatMessage4, null);
        } else {
            throw new NoWhenBranchException();
        }
        context.message = chatMessage4;
        SendStep sendStep = this.next;
        if (sendStep != null) {
            Object execute = sendStep.execute(context, continuation);
            return execute == CoroutineSingletons.getCOROUTINE_SUSPENDED() ? execute : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
