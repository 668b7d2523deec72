/*
 * Adds and removes reactions on chat messages. Deletion builds a property-removal command for the
 * conversation and message, sends it through the IM service with the caller's callback, then
 * records a like label and timestamp in the user portrait. Updating first records local recents,
 * moving an emoji to the front of a stored comma-separated list or recording an AiMoji sticker
 * with the avatar sticker service, then launches a background job that applies the reaction
 * remotely.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMUserPortraitManager;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import java.util.ArrayList;
import java.util.List;

/**
 * ReactionMessageUpdater - 消息反应更新器
 *
 * 负责添加/删除消息反应表情：
 *   - 添加/更新反应（emoji、AiMoji）
 *   - 删除反应
 *   - 向 IM 服务发送属性修改命令
 */
public final class ReactionMessageUpdater {

    public static final int DEFAULT_VALUE = 0;

    /**
     * 删除消息反应
     */
    public static void deleteReactions(
        ChatMessage4 message,
        String expectedCurUserId,
        Conversation3 conversation,
        ReactionItem reaction,
        ConversationCallback callback
    ) {
        // A NoReaction has nothing to delete, so no command is sent and the portrait is not
        // touched.
        if (reaction instanceof NoReaction) {
            return;
        }

        PropertyUpdateBuilder builder = new PropertyUpdateBuilder();
        builder.setConversation(conversation);

        // Without a message the command carries no server or client message id.
        if (message != null) {
            builder.body.serverMessageId = message.getMsgId();
            builder.body.clientMessageId = message.getUuid();
        }

        // Removes the reaction's key for the given user, with the type mapped from the reaction's
        // type value.
        builder.addOperation(
            PropertyOperation.REMOVE_PROPERTY_ITEM,
            reaction.getKey(),
            expectedCurUserId,
            MessageReactionType.fromValue(reaction.getReactionType()),
            null
        );

        ImServiceHolder.getImService(ImMessageRepository.HOLDER).sendCommand(
            new RequestTag("delete message reactions"),
            builder.body,
            callback
        );

        // 更新用户画像
        IIMUserPortraitManager manager = UserPortraitManagerHolder.get();
        if (manager != null) {
            manager.updatePortrait("like_message_local_label", "1");
        }

        // Looked up again for the timestamp; with no host API the stored value is the string
        // "null".
        IIMUserPortraitManager manager2 = UserPortraitManagerHolder.get();
        if (manager2 != null) {
            IMHostApi imHostApi = IMHostApiHolder.get();
            manager2.updatePortrait(
                "like_message_local_time_stamp",
                String.valueOf(imHostApi != null ? Long.valueOf(imHostApi.getCurrentTimestamp()) : null)
            );
        }
    }

    /**
     * 更新/添加消息反应
     */
    public static void updateReaction(
        String messageUuid,
        String expectedCurUserId,
        Conversation3 conversation,
        ReactionItem reaction
    ) {
        // 更新本地 emoji 列表，最近使用的放在最前
        if (reaction instanceof EmojiReaction) {
            String emoji = ((EmojiReaction) reaction).emoji;
            EmojiListReader reader = (EmojiListReader) ((UserScopeProvider) EmojiStoreHolder.PROVIDER.getValue()).getUserScopeObject();
            // A missing reader or an empty emoji skips the recents update.
            if (reader != null && emoji.length() != 0) {
                List emojiList = reader.getEmojiList();
                // A copy is edited so the reader's list is not changed in place.
                ArrayList newList = new ArrayList<>(emojiList);
                // Removing before inserting at index 0 keeps each emoji once: list [a, b, c] with
                // emoji b is stored as "b,a,c".
                newList.remove(emoji);
                ListProtector.add(newList, 0, emoji);
                ((Keva) reader.emojiListLazy.getValue())
                    .storeString("emoji_list", ListUtils.joinToString(newList, ",", null, null, null, 62));
            }
        }
        // AiMoji 交给头像贴纸服务处理
        else if (reaction instanceof AiMojiKey) {
            // AiMoji reactions skip the emoji recents and are recorded against the conversation id
            // instead.
            IMStickerApi.Companion.getInstance()
                .getImSocialAvatarService()
                .recordAvatarSticker(((AiMojiKey) reaction).stickerId, conversation.getConversationId());
        }

        // 启动协程更新 IM 服务端
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.BACKGROUND),
            null, null,
            new UpdateMessageReactionJob(messageUuid, reaction, conversation, expectedCurUserId, null),
            3
        );
    }
}
