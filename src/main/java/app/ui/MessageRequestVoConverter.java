/*
 * Converts chat list wrappers whose type is a ConversationPredicate into single message request
 * list items. convert builds a field map from this converter and the wrapper through
 * FieldMapBuilder. It then reads the avatar, item data, name, status badge, preview, unread count
 * and state, status list, matched friend, event tracking and activity status by key, each with an
 * instanceof check. A missing or mistyped value therefore becomes null, Long.MAX_VALUE for the
 * sort time, or 0 for the score, rather than throwing. Wrappers of any other type yield null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageRequestVoConverter implements VoConverter {

    public final String key = "message_request_chat_list_vo_converter";

    public final MessageRequestChatListVOConfig config = new MessageRequestChatListVOConfig(null);

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public VoConfig getConfig() {
        return this.config;
    }

    @Override
    public boolean matches(ChatListDataWrapper chatListDataWrapper) {
        return chatListDataWrapper.type instanceof ConversationPredicate;
    }

    @Override
    public ListItemData convert(ChatListDataWrapper chatListDataWrapper, ChatPageContext chatPageContext) {
        // The field map is built before the type check, so it is built even for wrappers that end
        // up returning null.
        Map fieldsMap = FieldMapBuilder.build(this, chatListDataWrapper);
        ActivityStatusData activityStatusData = null;
        if (chatListDataWrapper.type instanceof ConversationPredicate) {
            Object payload = chatListDataWrapper.payload;
            Conversation3 conversation3;
            // Only a Conversation3 payload is kept; it is used solely to compute the stick-top
            // score.
            if (payload instanceof Conversation3) {
                conversation3 = (Conversation3) payload;
            } else {
                conversation3 = null;
            }
            WrapperKey marker = chatListDataWrapper.marker;
            MessageRequestWrapperKey messageRequestWrapperKey;
            if (marker instanceof MessageRequestWrapperKey) {
                messageRequestWrapperKey = (MessageRequestWrapperKey) marker;
            } else {
                // A marker of any other type is replaced by a key with an empty id.
                messageRequestWrapperKey = new MessageRequestWrapperKey("");
            }
            // The map is cast to LinkedHashMap, so FieldMapBuilder must return one or this line
            // throws ClassCastException.
            LinkedHashMap fields = (LinkedHashMap) fieldsMap;
            Object sortTimeValue = fields.get(SortTimeKey.INSTANCE);
            // A missing or non-Long sort time defaults to Long.MAX_VALUE.
            long sortTime = Long.MAX_VALUE;
            if (sortTimeValue instanceof Long) {
                sortTime = (Long) sortTimeValue;
            }
            // The score comes from StickTopScore when the payload is a Conversation3 and is 0
            // otherwise.
            int score = conversation3 != null ? StickTopScore.getScore(conversation3) : 0;
            Object avatarValue = fields.get(AvatarKey.INSTANCE);
            UrlModel urlModel = avatarValue instanceof UrlModel ? (UrlModel) avatarValue : null;
            Object itemValue = fields.get(ChatListItemKey.INSTANCE);
            ChatListItemSerializable chatListItemSerializable = itemValue instanceof ChatListItemSerializable ? (ChatListItemSerializable) itemValue : null;
            Object profileValue = fields.get(ProfileKey.INSTANCE);
            ChatListDecorationName chatListDecorationName = profileValue instanceof ChatListDecorationName ? (ChatListDecorationName) profileValue : null;
            Object statusBadgeValue = fields.get(StatusBadgeKey.INSTANCE);
            ChatStatus chatStatus = statusBadgeValue instanceof ChatStatus ? (ChatStatus) statusBadgeValue : null;
            Object previewValue = fields.get(PreviewContentKey.INSTANCE);
            ChatListDecorationPreviewContent chatListDecorationPreviewContent = previewValue instanceof ChatListDecorationPreviewContent ? (ChatListDecorationPreviewContent) previewValue : null;
            Object unreadCountValue = fields.get(UnreadCountKey.INSTANCE);
            Long unreadCount = unreadCountValue instanceof Long ? (Long) unreadCountValue : null;
            Object statusListValue = fields.get(ConversationStatusKey.INSTANCE);
            // The status list is passed on as it is found, with no check on its element types.
            List list = statusListValue instanceof List ? (List) statusListValue : null;
            Object unreadStateValue = fields.get(UnreadStateKey.INSTANCE);
            UnreadViewState unreadViewState = unreadStateValue instanceof UnreadViewState ? (UnreadViewState) unreadStateValue : null;
            Object matchedFriendValue = fields.get(MatchedFriendKey.INSTANCE);
            MatchedFriendStruct matchedFriendStruct = matchedFriendValue instanceof MatchedFriendStruct ? (MatchedFriendStruct) matchedFriendValue : null;
            Object activityValue = fields.get(ActivityKey.INSTANCE);
            // The value stored under ActivityKey is read as event tracking data.
            MessageRequestEventTracking messageRequestEventTracking = activityValue instanceof MessageRequestEventTracking ? (MessageRequestEventTracking) activityValue : null;
            Object activityStatusValue = fields.get(ActivityStatusKey.INSTANCE);
            // Only the activityStatus inside the info object is passed on; without the info object
            // it stays null.
            if (activityStatusValue instanceof ChatListActivityStatusInfo) {
                activityStatusData = ((ChatListActivityStatusInfo) activityStatusValue).activityStatus;
            }
            ConversationPredicate conversationPredicate = ConversationPredicate.INSTANCE;
            // The item's type is always the shared ConversationPredicate instance, not the
            // wrapper's own type object.
            return new MessageRequestChatListSingleVO(chatPageContext, conversationPredicate, messageRequestWrapperKey, sortTime, score, urlModel, chatListItemSerializable, chatListDecorationName, chatStatus, chatListDecorationPreviewContent, unreadCount, list, unreadViewState, matchedFriendStruct, messageRequestEventTracking, activityStatusData);
        }
        // Reached only when the wrapper's type is not a ConversationPredicate.
        return null;
    }
}
