/*
 * Decides, for each app-log event, whether to send it and which parts of its JSON payload to keep,
 * using rules installed by configure. configure copies a config model into static fields and
 * builds the rule map only on its first call. checkAndFilter looks up the rule for the event, cuts
 * the payload down in place through filterJson, and reports the block through LogManagerHolder's
 * listener. Rules form a tree: each FilterRule holds a set of keys that are kept whole and a map
 * of nested keys that have rules of their own.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLogEventManager {
    /**
     * The instance on which configure is called; configure locks on it while it builds the rules.
     */
    public static final AppLogEventManager instance = new AppLogEventManager();
    /**
     * Becomes the send flag for events that have no rule; while it is false, events that do have a
     * rule pass through unfiltered.
     */
    public static boolean enabled = true;
    /**
     * One unmatched event in about sampleRate is reported; it is used as a divisor, so a value of
     * zero throws.
     */
    public static int sampleRate = 100;
    /**
     * When true, buildRules stores empty rules, and checkAndFilter returns matched payloads
     * unchanged without reporting them.
     */
    public static boolean onlyEventBlocked;
    /**
     * Maps an event name to its rule; it is null until configure first runs and is set only once.
     */
    public static Map<String, FilterRule> rules;
    public static EventBlockSwitch blockSwitch;
    public static Map<String, String> extraParams;

    /**
     * Converts the raw config map, from event name to rule tree, into FilterRules and keeps
     * insertion order. A key with a Boolean value is kept whole, whether the Boolean is true or
     * false; a key with a Map value gets a nested rule; any other values and non-String keys are
     * dropped. For example, {like: {uid: true, extra: {id: false}}} gives like the keys {uid} and
     * a nested extra rule with keys {id}.
     */
    public static Map buildRules(Map rawRules, boolean isOnlyEventBlock) {
        Map linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) rawRules.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            if (isOnlyEventBlock) {
                linkedHashMap.put(str, new FilterRule(EmptySetSingleton.INSTANCE, MapUtils.emptyMap()));
            } else {
                Set linkedHashSet = new LinkedHashSet();
                Map linkedHashMap2 = new LinkedHashMap();
                // An event whose value is not a map still gets an entry with an empty rule, so it
                // counts as matched but keeps no keys.
                if (value instanceof Map) {
                    for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) value).entrySet()) {
                        Object obj = entry2.getKey();
                        Object obj2 = entry2.getValue();
                        if (obj2 instanceof Boolean) {
                            if (obj instanceof String) {
                                linkedHashSet.add((String) obj);
                            }
                        } else if ((obj2 instanceof Map) && (obj instanceof String)) {
                            linkedHashMap2.put((String) obj, parseRule((Map) obj2));
                        }
                    }
                }
                linkedHashMap.put(str, new FilterRule(linkedHashSet, linkedHashMap2));
            }
        }
        return linkedHashMap;
    }

    /**
     * Builds a new object from the keys the rule allows and recurses into nested objects; the
     * input object is left unchanged. A key found in both keys and nested is copied whole, because
     * keys is checked first. A nested key whose value is not a JSONObject is dropped. For example,
     * {uid:1, extra:{id:2, x:3}, y:4} with keys {uid} and nested extra to {id} gives {uid:1,
     * extra:{id:2}}.
     */
    public static JSONObject filterJson(JSONObject jSONObject, FilterRule filterRule) throws JSONException {
        JSONObject jSONObject2 = new JSONObject();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object opt = jSONObject.opt(next);
            if (filterRule.keys.contains(next)) {
                jSONObject2.put(next, opt);
            } else if ((opt instanceof JSONObject) && filterRule.nested.containsKey(next)) {
                FilterRule filterRule2 = filterRule.nested.get(next);
                if (filterRule2 != null) {
                    jSONObject2.put(next, filterJson((JSONObject) opt, filterRule2));
                }
            }
        }
        return jSONObject2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Parses the same way as the non-event-only branch of buildRules, calling itself for each
     * nested map, so the recursion depth matches the nesting of the config.
     */
    public static FilterRule parseRule(Map rawRule) {
        Set linkedHashSet = new LinkedHashSet();
        Map linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) rawRule.entrySet()) {
            Object obj = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                if (obj instanceof String) {
                    linkedHashSet.add((String) obj);
                }
            } else if ((value instanceof Map) && (obj instanceof String)) {
                linkedHashMap.put((String) obj, parseRule((Map) value));
            }
        }
        return new FilterRule(linkedHashSet, linkedHashMap);
    }

    /**
     * Returns a pair of a send flag and the payload to use. With no switch, or the switch off, the
     * event passes through untouched. For an event with a rule the flag is always true. For an
     * event without a rule the flag is enabled and the payload is null.
     */
    public static Pair checkAndFilter(String str, JSONObject jSONObject) {
        try {
            FilterRule filterRule;
            EventBlockSwitch eventBlockSwitch = blockSwitch;
            if (eventBlockSwitch == null || !eventBlockSwitch.isEnabled()) {
                return new Pair(Boolean.TRUE, jSONObject);
            }
            // The report map is built before any branch, but it is sent only on the filtering path
            // or for sampled unmatched events.
            Map hashMap = new LinkedHashMap();
            hashMap.put("block_source", "applog");
            hashMap.put("blocked_event", str);
            hashMap.put("is_only_event_blocked", onlyEventBlocked);
            Map map = rules;
            if (!(map == null || (filterRule = (FilterRule) map.get(str)) == null)) {
                // While disabled or in event-only mode, a matched event keeps its full payload and
                // is not reported.
                if (!enabled) {
                    return new Pair(Boolean.TRUE, jSONObject);
                }
                if (onlyEventBlocked) {
                    return new Pair(Boolean.TRUE, jSONObject);
                }
                // Replace the payload's content in place with only the allowed keys.
                JSONObject filterJson = filterJson(jSONObject, filterRule);
                // Keys are copied into a list first, because removing entries while iterating the
                // object's own key iterator would risk a ConcurrentModificationException.
                Iterator keys = jSONObject.keys();
                ArrayList arrayList = new ArrayList();
                while (keys.hasNext()) {
                    arrayList.add(keys.next());
                }
                Iterator it = ((ArrayList) arrayList).iterator();
                while (it.hasNext()) {
                    jSONObject.remove((String) it.next());
                }
                // Copying the filtered entries back into the caller's object means anyone holding
                // the original reference sees the filtered payload; the same content is also
                // returned as the pair's second element.
                Iterator keys2 = filterJson.keys();
                while (keys2.hasNext()) {
                    String str2 = (String) keys2.next();
                    jSONObject.put(str2, filterJson.get(str2));
                }
                LogListener logListener = LogManagerHolder.logger;
                if (logListener != null) {
                    logListener.onLog(hashMap);
                }
                return new Pair(Boolean.TRUE, filterJson);
            }
            // Events without a rule are reported only for a sample of calls.
            if (RandomSource.Default.nextLong((-1 & 0xffffffffL) + 1L) % sampleRate == 0L) {
                LogListener logListener2 = LogManagerHolder.logger;
                if (logListener2 != null) {
                    logListener2.onLog(hashMap);
                }
            }
            // Unlike the pass-through paths, which return the caller's object, this path returns
            // null as the payload.
            return new Pair(Boolean.valueOf(enabled), null);
        } catch (Throwable undeclared) {
            // rethrow always throws, so this throw statement never runs; it exists only so the
            // compiler sees the method end in a throw.
            throw rethrow(undeclared);
        }
    }

    /**
     * Copies the flags and the switch into static state on every call, but builds rules only on
     * the first call. Once rules is non-null, later rule maps, and the isOnlyEventBlock value used
     * when building them, are ignored.
     */
    public final void configure(TrackerAllowConfigModel config, EventBlockSwitch eventBlockSwitch, Map<String, String> map) {
        boolean z = config.isOnlyEventBlock;
        onlyEventBlocked = z;
        enabled = config.enabled;
        sampleRate = config.sampleRate;
        blockSwitch = eventBlockSwitch;
        Map map2 = config.rules;
        // The lock makes the null check and the build a single step, so concurrent first calls
        // build the rules only once.
        synchronized (this) {
            if (rules == null) {
                rules = buildRules(map2, z);
            }
        }
        // With extra params, stores them and emits one tea_event_management audit event that
        // carries the common tags and the rule-parse status; that event is dropped while no logger
        // is set.
        if (map != null) {
            extraParams = map;
            LogManagerHolder.logEvent(AuditEventBuilder.buildEvent("tea_event_management", map, LogManagerHolder.getCommonParams(), SpecStatus.SPEC_STATUS_RULE_PARSE));
        }
    }
}
