/*
 * Holds a conversation ID and message ID as event parameters; keyParams and filteredParams both
 * build the same fresh map, and no extra parameters are supplied.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 会话相关的埋点参数。
 */
public final class ConversationParams implements EventParam3 {
    public String conversationId;
    public String messageId;

    @Override
    public Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public Map<String, Object> keyParams() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("conversation_id", conversationId);
        map.put("message_id", messageId);
        // The process and enter-position keys are always written with null values, so the map
        // always has four keys.
        map.put("process_id", null);
        map.put("enter_position", null);
        return map;
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }
}
