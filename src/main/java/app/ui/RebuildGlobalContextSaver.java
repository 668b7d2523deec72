/*
 * Bridge handler that stores or removes a value under a string key in one of two lazily created
 * shared concurrent maps, chosen by type.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ranges.IntRange;

public final class RebuildGlobalContextSaver implements BridgeMethodHandler4 {
    @Override
    public final void handle(Map params, Map extras, BridgeCallback6 callback) {
        ConcurrentHashMap<Object, Object> concurrentHashMap;
        Object obj = params.get("key");
        // A key that is not a String counts as null and is rejected.
        String key = obj instanceof String ? (String) obj : null;
        Object typeObj = params.get("type");
        // type must arrive as an Integer, so a Long or Double fails as invalid.
        Integer type = typeObj instanceof Integer ? (Integer) typeObj : null;
        Object value = params.get("value");
        if (key == null) {
            callback.onResult(0, "key is null", null);
            return;
        }
        // IntRange(0, 1) is inclusive, so only 0 and 1 pass. For example, type 2 gives "invalid
        // type: 2" and a missing type gives "invalid type: null".
        if (type == null || !new IntRange(0, 1).contains(type.intValue())) {
            callback.onResult(0, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("invalid type: ").append(type)), null);
            return;
        }
        // Type 0 stores into the first map, type 1 into the second; a null value clears the key.
        if (value != null) {
            // The key is removed from both maps before the put, so it sits in at most one map, and
            // a change of type moves it.
            DeferredValue2 deferredValue = MixMallLazyConstants.firstLazyValue;
            ((ConcurrentHashMap) deferredValue.getValue()).remove(key);
            ((ConcurrentHashMap) MixMallLazyConstants.secondLazyValue.getValue()).remove(key);
            if (type.intValue() == 0) {
                concurrentHashMap = (ConcurrentHashMap) deferredValue.getValue();
            } else {
                concurrentHashMap = (ConcurrentHashMap) MixMallLazyConstants.secondLazyValue.getValue();
            }
            concurrentHashMap.put(key, value);
        } else {
            ((ConcurrentHashMap) MixMallLazyConstants.firstLazyValue.getValue()).remove(key);
            ((ConcurrentHashMap) MixMallLazyConstants.secondLazyValue.getValue()).remove(key);
        }
        callback.onResult(1, "success", null);
    }
}
