/*
 * Turns a layer index, an optional resource id, string extras and a class-keyed object map into a
 * RenderStateConfig. The config's state holds those values plus two timeouts read from the gift
 * composition render setting. Only map entries whose key is a Class and whose value is an instance
 * of that class reach state.services; the rest are dropped without notice.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.gift.GiftUseCompositionRenderConfig;

import java.util.Map;
import java.util.Set;

public final class CompositionRenderFactory {
    public static final int DEFAULT_VALUE = 0;

    public static RenderStateConfig createRenderConfig(int i, Long l, NullSafeConcurrentMap concurrentHashMap, Map map) {
        RenderStateConfig config = new RenderStateConfig();
        CompositionRenderState state = config.state;
        state.defaultLayer = i;
        // A null id falls back to the fixed constant -10241024 rather than to 0.
        state.resourceId = l != null ? l.longValue() : -10241024L;
        GiftUseCompositionRenderConfig instance = GiftUseCompositionRenderConfig.INSTANCE;
        // The ready limit and the completion limit both take the same getCompositionTimeOutInMs
        // value.
        config.state.maxReadyDuration = instance.getCompositionTimeOutInMs();
        long compositionTimeOutInMs = instance.getCompositionTimeOutInMs();
        CompositionRenderState currentState = config.state;
        currentState.maxCompletionDuration = compositionTimeOutInMs;
        if (concurrentHashMap != null) {
            currentState.stringExtras.putAll(concurrentHashMap);
        }
        // map must be non-null, since entrySet is called on it directly.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            if (key instanceof Class) {
                Class cls = (Class) key;
                // The value must be an instance of its key class; for example an entry
                // String.class -> 5 is skipped because 5 is not a String.
                if (cls != null && LiveUtilsKt.isTrue(cls.isInstance(entry.getValue()))) {
                    Object value = entry.getValue();
                    config.state.services.put(cls, value);
                }
            }
        }
        return config;
    }
}
