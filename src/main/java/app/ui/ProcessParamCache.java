package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * Cache of event parameters keyed by process id, so that later events
 * of the same process can be enriched with previously stored params.
 */
public final class ProcessParamCache {

    // Keys copied from the cache into events that carry a process_id
    public static final List<String> PROCESS_KEYS = ListUtils.listOf(
            "screen_type",
            "inspiration_session_id",
            "bot_type",
            "session_source"
    );

    /**
     * Params per process. ConcurrentHashMap rejects null keys, so processId must not be null.
     */
    public static final ConcurrentHashMap<String, Map<String, String>> PROCESS_PARAMS =
            new ConcurrentHashMap<>();

    /**
     * Returns only the requested keys that have a cached non-null value, in request order. Cached
     * {bot_type=1, x=2} with keys [bot_type, screen_type] gives {bot_type=1}. An unknown process
     * gives an empty map.
     */
    public static Map<String, String> getProcessParams(
            String processId,
            List<String> attachedParams
    ) {
        Map<String, String> result = new LinkedHashMap<>();
        Map<String, String> cached = PROCESS_PARAMS.get(processId);
        if (cached != null) {
            for (String key : attachedParams) {
                String value = cached.get(key);
                if (value != null) {
                    result.put(key, value);
                }
            }
        }
        return result;
    }

    public static void putProcessParams(
            String processId,
            Pair<String, String> event,
            ThirdPartyCommonParam commonParam
    ) {
        // The event's pair is stored first, so a common param with the same name overwrites it.
        Map<String, String> existing = PROCESS_PARAMS.computeIfAbsent(
                processId, k -> new LinkedHashMap<>());
        existing.put(event.getFirst(), event.getSecond());

        if (commonParam != null) {
            Map<String, String> params = commonParam.buildParams();
            PROCESS_PARAMS.computeIfAbsent(processId, k -> new LinkedHashMap<>()).putAll(params);
        }
    }
}
