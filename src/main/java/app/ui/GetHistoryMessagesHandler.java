/*
 * Handles the "im_get_history_messages" action. It parses message_query_infos into
 * MessageQueryInfo objects and runs each one as a history query against the IM service. It then
 * completes with a HistoryMessagesResult that pairs each query with its messages. Queries run one
 * after another on the calling thread, and responses keep the order of the input. Entries without
 * a String conversation_id are dropped, and optional fields of the wrong type fall back to null or
 * defaults.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GetHistoryMessagesHandler extends PspActionHandler {
    public GetHistoryMessagesHandler() {
    }

    /**
     * Handler key returned by getName.
     */
    public final String name = "im_get_history_messages";

    @Override
    public final void execute(final PspAction action, final SceneResult sceneResult) {
        // Numeric fields are expected as Long. Integer values fail the instanceof checks below and
        // are treated as absent.
        final Object queryInfosValue = action.params.get("message_query_infos");
        List typeCastList;
        Iterable messageQueryInfos;
        if (queryInfosValue instanceof List && (typeCastList = (List) queryInfosValue) != null) {
            ArrayList<MessageQueryInfo> arrayList = new ArrayList<>();
            messageQueryInfos = arrayList;
            for (Object next : typeCastList) {
                Map queryInfo;
                Object messageTypeValue;
                if (next instanceof Map) {
                    queryInfo = (Map) next;
                    messageTypeValue = queryInfo.get("message_type");
                } else {
                    // A non-map entry leaves every field null, so the conversation id check below
                    // drops it.
                    queryInfo = null;
                    messageTypeValue = null;
                }
                Long messageType;
                if (messageTypeValue instanceof Long) {
                    messageType = (Long) messageTypeValue;
                } else {
                    messageType = null;
                }
                Object sceneValue;
                if (queryInfo != null) {
                    sceneValue = queryInfo.get("message_scene");
                } else {
                    sceneValue = null;
                }
                String messageScene = sceneValue instanceof String ? (String) sceneValue : null;
                Object limitValue;
                if (queryInfo != null) {
                    limitValue = queryInfo.get("limit");
                } else {
                    limitValue = null;
                }
                Long limit;
                if (limitValue instanceof Long) {
                    limit = (Long) limitValue;
                } else {
                    limit = null;
                }
                Object conversationValue;
                if (queryInfo != null) {
                    conversationValue = queryInfo.get("conversation_id");
                } else {
                    conversationValue = null;
                }
                String conversationId;
                if (conversationValue instanceof String) {
                    conversationId = (String) conversationValue;
                } else {
                    conversationId = null;
                }
                Object minCreateTimeValue;
                if (queryInfo != null) {
                    minCreateTimeValue = queryInfo.get("minimum_create_time");
                } else {
                    minCreateTimeValue = null;
                }
                long msMinCreateTime;
                if (minCreateTimeValue instanceof Long) {
                    msMinCreateTime = (Long) minCreateTimeValue;
                } else {
                    // A missing or non-Long minimum_create_time becomes -1.
                    msMinCreateTime = -1L;
                }
                Object filterValue;
                if (queryInfo != null) {
                    filterValue = queryInfo.get("filter_out_message_types");
                } else {
                    filterValue = null;
                }
                List filterList;
                List filterOutMessageTypes;
                if (filterValue instanceof List && (filterList = (List) filterValue) != null) {
                    ArrayList<Integer> types = new ArrayList<>();
                    filterOutMessageTypes = types;
                    for (Object value : filterList) {
                        if (value instanceof Long) {
                            // Non-Long elements are skipped, and Long values are narrowed to int
                            // by a cast, so out-of-range values wrap. For example, 4294967297
                            // becomes 1.
                            types.add(Integer.valueOf((int) ((Long) value).longValue()));
                        }
                    }
                } else {
                    // A missing filter list becomes an empty list, not null.
                    filterOutMessageTypes = EmptyList.INSTANCE;
                }
                // conversation_id is the only required field.
                if (conversationId != null) {
                    // messageType and limit are narrowed to Integer the same way as the filters,
                    // and stay null when absent.
                    arrayList.add(new MessageQueryInfo(conversationId, filterOutMessageTypes, msMinCreateTime,
                            messageType != null ? Integer.valueOf((int) messageType.longValue()) : null,
                            messageScene, limit != null ? Integer.valueOf((int) limit.longValue()) : null));
                }
            }
        } else {
            // Without a query list, no queries run and the action completes with an empty response
            // list.
            messageQueryInfos = EmptyList.INSTANCE;
        }
        ArrayList<MessageQueryResponse> responses =
                new ArrayList<>(CollectionUtils.collectionSizeOrDefault(messageQueryInfos, 10));
        for (MessageQueryInfo info : (Iterable<MessageQueryInfo>) messageQueryInfos) {
            String conversationId = info.conversationId;
            List<Integer> filterOutMessageTypes = info.filterOutMessageTypes;
            long minimumCreateTime = info.minimumCreateTime;
            Integer messageType = info.messageType;
            String messageScene = info.messageScene;
            Integer limit = info.limit;
            // The service is looked up again for each query. messageType and messageScene are each
            // wrapped in a one-element list, and null is passed when they are absent.
            List<ImMessage> messages = ImServiceProvider.get(ImServiceKey.INSTANCE)
                    .queryHistoryMessages(conversationId, minimumCreateTime, filterOutMessageTypes,
                    messageType != null ? Collections.singletonList(Integer.valueOf(messageType.intValue())) : null,
                    messageScene != null ? Collections.singletonList(messageScene) : null, limit);
            // Each response carries the query info it came from, even when its message list is
            // empty.
            responses.add(new MessageQueryResponse(info, messages));
        }
        // Nothing here catches exceptions, so a failing query propagates and complete is not
        // called.
        complete(action, new HistoryMessagesResult(responses));
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
