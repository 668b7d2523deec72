/*
 * Observer whose only working callback, showInlineFakeMessage, decides whether to build an intro
 * fake message and hands it to the FakeMessageSource through introMessage. The decision is a chain
 * of early returns on the id count, unread count, group chat service checks, a per-user show
 * counter capped at 3 and a 30-day gap since the last show. The counter and time live in the Keva
 * store of the source's InlineMessageState. Every other callback has an empty body.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeInlineMessageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class InlineMessageListener implements ChatObserver {
    @NonNull
    public final String conversationId;
    /**
     * Supplies the lazily created InlineMessageState and receives the built message.
     */
    public final FakeMessageSource source;

    public InlineMessageListener(
            @NonNull String conversationId,
            FakeMessageSource source
    ) {
        this.conversationId = conversationId;
        this.source = source;
    }

    /**
     * Reads this.conversationId throughout; the msgType, conversationId and sortOrder parameters
     * are not read.
     */
    @Override
    public void showInlineFakeMessage(int msgType, @NonNull String conversationId,
                                      List msgIds, Long sortOrder) {

        // Needs at least 10 message ids; a null list or, say, 9 ids returns with no change.
        if (msgIds == null || msgIds.size() < 10) {
            return;
        }

        ImConversation conversation = ImConversationStoreCompanion
                .getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversation(this.conversationId);

        // A missing conversation stops here just like one with unread messages; only an existing
        // conversation with unread count 0 goes on.
        boolean hasNoMsg = conversation != null && conversation.getUnreadCount() == 0L;

        if (!hasNoMsg) {
            return;
        }

        if (ImServiceRegistry.getGroupChatService().isValidId(this.conversationId)) {
            return;
        }

        InlineMessageState data = (InlineMessageState) this.source.stateLazy.getValue();
        // Both Keva keys end in the state's userId, so the count and time are kept per user inside
        // the repo.
        int maxShowCount = data.keva.getInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("key_inline_msg_show_times")
                .append(data.userId)), 0);
        // Stops once the counter, raised further below, reaches 3.
        if (maxShowCount >= 3) {
            return;
        }

        long showTime = data.keva.getLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("key_inline_msg_show_time")
                .append(data.userId)), 1L);
        // 30 * 24 * 60 * 60 * 1000L is 2,592,000,000 ms, which is above the int maximum, so the
        // long factor is needed. With no stored time the default of 1 makes the gap roughly the
        // whole current clock value, so a first show counts as expired.
        boolean isExpire = System.currentTimeMillis() - showTime > 30 * 24 * 60 * 60 * 1000L;
        if (!isExpire) {
            return;
        }

        // Goes on only when the group chat service reports the conversation as dissolved; the
        // conversation is fetched from the store again for this check.
        if (!ImServiceRegistry.getGroupChatService().isDissolved(ImConversationStoreCompanion
                .getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversation(this.conversationId))) {
            return;
        }

        InlineMessageState state = (InlineMessageState) this.source.stateLazy.getValue();
        Context context = AppContextHolder.context.getApplicationContext();

        // This session is looked up by conversationId.
        ImConversation chatSession = ImConversationStoreCompanion
                .getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversation(this.conversationId);

        // A null session leaves message as a FakeMessage from the no-argument constructor and
        // writes neither Keva key.
        FakeMessage message;
        if (chatSession == null) {
            message = new FakeMessage();
        } else {
            long switchTime = System.currentTimeMillis();
            // The time and count are written before the message is built, so each built message
            // uses one of the three shows. For example, a stored count of 2 becomes 3 and blocks
            // later calls.
            state.keva.storeLong(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("key_inline_msg_show_time")
                    .append(state.userId)), switchTime);

            int originalTimes = state.keva.getInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("key_inline_msg_show_times")
                    .append(state.userId)), 0);

            state.keva.storeInt(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("key_inline_msg_show_times")
                    .append(state.userId)), originalTimes + 1);

            // Content takes the session's last message order index, type 15, string je6 as its
            // first text and je5 formatted with je6 as its second.
            FakeInlineMessageContent content = new FakeInlineMessageContent(
                    chatSession.getLastMessageOrderIndex(),
                    15,
                    context.getString(R.string.je6),
                    ImTextUtils.format(context.getString(R.string.je5),
                            Arrays.copyOf(new Object[]{context.getString(R.string.je6)}, 1)),
                    ""
            );

            FakeMessage.Builder builder = new FakeMessage.Builder();
            builder.setFakeContent(content);
            builder.msgType(4010);
            // orderIndex is read back from the content. index is the last message index + 1, so 41
            // becomes 42.
            builder.orderIndex(content.getPreviousMsgOrderIndex());

            ImMessage obj = builder.build();
            obj.setConversationId(chatSession.getConversationId());
            obj.setIndex(chatSession.getLastMessageIndex() + 1L);
            message = (FakeMessage) obj;
        }

        // Replaces any earlier introMessage on every path that passes the checks.
        this.source.introMessage = message;
    }

    @Override
    public void onError(@NonNull Conversation conversation, int errorCode, @Nullable ImChangeType changeType) {}

    @Override
    public void onMessageInserted(@NonNull ImMessage message, int index) {}

    @Override
    public void onMessageReceived(@NonNull ImMessage message) {}

    @Override
    public void onMessagesSent(
            @NonNull Conversation conversation,
            @NonNull List<? extends ImMessage> messages,
            @Nullable Map<String, Map<String, String>> extra,
            int status
    ) {}

    @Override
    public void onPageLoaded(@NonNull List<ImMessage> messages, int totalCount, AiReplyCallback callback) {}

    @Override
    public void onMessagesFetched(@NonNull List<ImMessage> messages, boolean isLastPage) {}

    @Override
    public void onMessagesMerged(
            @NonNull Conversation conversation,
            @NonNull ImMessage message,
            @NonNull Map<String, List<MessagePropertyItem>> extra,
            @NonNull Map<String, List<MessagePropertyItem>> extra2,
            Long leftIndex,
            Long rightIndex
    ) {}

    @Override
    public void onMessagesSwapped(
            @NonNull List<? extends ImMessage> first,
            @NonNull List<? extends ImMessage> second
    ) {}

    @Override
    public void removeListener(ChatObserver listener) {}

    @Override
    public void onMessagesDeleted(@NonNull List<? extends ImMessage> messages) {}

    @Override
    public void onMessagesFiltered(@NonNull List<ImMessage> messages, @NonNull MessageChangeInfo changeInfo) {}

    @Override
    public void addListener(ChatObserver listener) {}

    @Override
    public void onMessageRead(@NonNull ImMessage message, boolean isRead) {}

    @Override
    public void onMessageUpdated(@NonNull ImMessage message) {}

    @Override
    public void onMessageReplaced(@NonNull ImMessage message) {}

    @Override
    public void onTypingStatus(@NonNull String status) {}

    @Override
    public void onMessageStatusChanged(int status, @NonNull BulletinMetaInfo extra, @Nullable ImMessage message) {}
}
