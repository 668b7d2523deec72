/*
 * Converts chat list wrappers whose type is AggregationWrapperTypeKey into aggregated message
 * request list items. convert builds a field map from this converter and the wrapper through
 * FieldMapBuilder, then reads each value by its key with an instanceof check. A missing or
 * mistyped value therefore becomes null or a default instead of throwing, and a non-matching
 * wrapper yields null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import X._01x5;
import X._0o4L;

public final class ChatListVoConverter implements VoConverter {

    public final String key = "message_request_chat_list_aggregation+vo_converter";

    public final MessageRequestChatListAggregationVOConfig config = new MessageRequestChatListAggregationVOConfig(null);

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
        return chatListDataWrapper.type instanceof AggregationWrapperTypeKey;
    }

    @Override
    public ListItemData convert(ChatListDataWrapper chatListDataWrapper, ChatPageContext chatPageContext) {
        // The field map is built before the type check, so it is built even for wrappers that end
        // up returning null.
        Map fieldsMap = FieldMapBuilder.build(this, chatListDataWrapper);
        ListItemData listItemData = null;
        if (chatListDataWrapper.type instanceof AggregationWrapperTypeKey) {
            Object payload = chatListDataWrapper.payload;
            List list;
            // The payload counts as the aggregated entry list only when it is a List.
            if (payload instanceof List) {
                list = (List) payload;
            } else {
                list = null;
            }
            WrapperKey marker = chatListDataWrapper.marker;
            MessageRequestAggregationWrapperKey messageRequestAggregationWrapperKey;
            if (marker instanceof MessageRequestAggregationWrapperKey) {
                messageRequestAggregationWrapperKey = (MessageRequestAggregationWrapperKey) marker;
            } else {
                // A marker of any other type is replaced by a key with an empty id.
                messageRequestAggregationWrapperKey = new MessageRequestAggregationWrapperKey("");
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
            Object priorityValue = fields.get(ConversationPriorityKey.INSTANCE);
            List priorities = priorityValue instanceof List ? (List) priorityValue : null;
            List conversationIds;
            if (list != null) {
                // Maps each aggregated entry to its conversation id and keeps payload order. For
                // example, entries for conversations a and b give [a, b].
                ArrayList arrayList = new ArrayList(_01x5.LJIJJ(list, 10));
                conversationIds = arrayList;
                for (AggregationWrapperType aggregationWrapperType : (List<AggregationWrapperType>) list) {
                    arrayList.add(aggregationWrapperType.conversationId);
                }
            } else {
                // When the payload is not a list, conversationIds takes the shared _0o4L.INSTANCE
                // value.
                conversationIds = _0o4L.INSTANCE;
            }
            Object profileValue = fields.get(ProfileKey.INSTANCE);
            ChatListDecorationName chatListDecorationName = profileValue instanceof ChatListDecorationName ? (ChatListDecorationName) profileValue : null;
            Object previewValue = fields.get(PreviewContentKey.INSTANCE);
            ChatListDecorationPreviewContent chatListDecorationPreviewContent = previewValue instanceof ChatListDecorationPreviewContent ? (ChatListDecorationPreviewContent) previewValue : null;
            Object unreadCountValue = fields.get(UnreadCountKey.INSTANCE);
            Long unreadCount = unreadCountValue instanceof Long ? (Long) unreadCountValue : null;
            Object unreadStateValue = fields.get(UnreadStateKey.INSTANCE);
            UnreadViewState unreadViewState = unreadStateValue instanceof UnreadViewState ? (UnreadViewState) unreadStateValue : null;
            // Only the values read above vary between items; the trailing 0 and four nulls are the
            // same for every aggregated item.
            listItemData = new MessageRequestChatListAggregationVO(chatPageContext, AggregationWrapperTypeKey.INSTANCE, messageRequestAggregationWrapperKey, sortTime, priorities, conversationIds, chatListDecorationName, chatListDecorationPreviewContent, unreadCount, unreadViewState, 0, null, null, null, null);
        }
        return listItemData;
    }
}
