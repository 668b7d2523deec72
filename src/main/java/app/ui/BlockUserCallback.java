package app.ui;

import android.content.Context;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService;
import com.ss.android.ugc.aweme.im.service.impl.selectmsg.BlockSystemMsgManager;

/**
 * User query callback that, for a user who is not blocked yet, marks the user in the
 * {@link BlockSystemMsgManager}, stores a generated message uuid for the conversation and
 * inserts a fake inline message into the chat.
 */
public final class BlockUserCallback implements UserQueryCallback {
    public final BlockSystemMsgManager manager;
    public final Conversation3 conversation;

    /**
     * The context argument is not stored.
     */
    public BlockUserCallback(final BlockSystemMsgManager manager, final Conversation3 conversation, final Context context) {
        super();
        this.manager = manager;
        this.conversation = conversation;
    }

    @Override
    public void onSuccess(final IMUser user) {
        // Skip users that are already blocked
        if (user.isBlock()) {
            return;
        }

        // Skip users without a uid
        String uid = user.getUid();
        if (uid == null) {
            return;
        }

        BlockSystemMsgManager manager = this.manager;
        Conversation3 conversation = this.conversation;
        // The user is marked before the uuid is stored or the message is sent, so the mark happens
        // even when Keva or the service is absent.
        manager.markBlocked(uid);
        // Store the generated message uuid under a key built from the current user and the conversation.
        StringBuilder sb = StringBuilderUtils.newBuilder().append("uuid-block-user-inline");
        // With a millisecond value of 12345 the uuid is "uuid-block-user-inline12345". Two calls
        // in the same millisecond produce the same uuid.
        Long now = Long.valueOf(System.currentTimeMillis());
        String finalUuid = StringBuilderUtils.build(sb.append(now));
        String id = conversation.getConversationId();
        String uid2 = CurrentUserHelperKt.getCurrentUid();
        // For current uid "42" and conversation "c1" the key is "msg_uuid|42|c1". A later block in
        // the same conversation overwrites the stored uuid.
        StringBuilder sb2 = StringBuilderUtils.newBuilder()
                .append("msg_uuid|")
                .append(uid2)
                .append('|')
                .append(id);
        String cacheKey = StringBuilderUtils.build(sb2);
        Keva keva = BlockSystemMsgManager.kevaLazy.getValue();
        // Without Keva the uuid is not persisted, but the fake message is still sent.
        if (keva != null) {
            keva.storeString(cacheKey, finalUuid);
        }
        // Insert a fake message of type 10 carrying the uuid and the user's uid.
        FakeMsgOperatorService messageService = PluggableExtentionKt.pluggableSpiForReal(FakeMsgOperatorService.class);
        if (messageService != null) {
            String targetId = conversation.getConversationId();
            FakeMsgParams params = new FakeMsgParams();
            params.setMessageType(10);
            params.uuid = finalUuid;
            // A uid that does not parse as a long leaves senderId null.
            Long senderId = NumberParsingJvm.parseLongOrNull(uid);
            params.senderId = senderId;
            messageService.sendFakeMessage(targetId, params, null, null, null);
        }

    }

    @Override
    public void onFailure(final Throwable throwable) {
    }

    @Override
    public void onComplete() {
    }
}
