/*
 * Takes message_id, enter_from and process_id from a JSONObject or map payload. When those and the
 * category are all non-empty, it appends the category to that process id's list in
 * TakoSignalManager.processMessages. Support depends on SignalCacheHolder's cache holding the
 * category.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Records message categories per process id for payloads that carry a message id,
 * an entry source and a process id.
 */
public final class MessageRecorder2 extends ChatMessageHandler {

    public MessageRecorder2() {
        super();
    }

    @Override
    public boolean isSupported(String category) {
        // A category is supported only while SignalCacheHolder's cache holds an entry for it.
        return SignalCacheHolder.cache.hasCache(category);
    }

    @Override
    public void recordMessage(ConsumeRule rule, String category, Object payload) {
        String messageId = null;
        String ruleKey = null;
        String processId = null;

        if (payload instanceof JSONObject) {
            JSONObject jo = (JSONObject) payload;
            // optString returns an empty string for an absent key, so the check below rejects a
            // payload that lacks one.
            messageId = jo.optString("message_id");
            ruleKey = jo.optString("enter_from");
            processId = jo.optString("process_id");
        } else if (MapUtils7.isMap(payload)) {
            // Only String values are read from a map; any other type becomes null.
            Map<?, ?> map = (Map<?, ?>) payload;
            Object v1 = map.get("message_id");
            messageId = (v1 instanceof String) ? (String) v1 : null;
            Object v2 = map.get("enter_from");
            ruleKey = (v2 instanceof String) ? (String) v2 : null;
            Object v3 = map.get("process_id");
            processId = (v3 instanceof String) ? (String) v3 : null;
        }

        // Any payload that is neither a JSONObject nor a map leaves all three values null, so
        // nothing is recorded.
        if (StringParser.isNotEmpty(category)
                && StringParser.isNotEmpty(ruleKey)
                && StringParser.isNotEmpty(messageId)
                && StringParser.isNotEmpty(processId)) {
            Map<String, List<String>> map = TakoSignalManager.processMessages;
            List<String> existing = map.get(processId);
            // The first category for a process id creates its list, and later ones append.
            // Duplicates are kept, so categories a then a for process p give [a, a].
            if (existing == null) {
                map.put(processId, ListUtils16.listOf(new String[]{category}));
            } else {
                existing.add(category);
            }
        }
    }
}
