/*
 * Collects event parameters in a HashMap; putParam stores any value including null, while
 * putOptionalParam and putOptionalValue both skip null values, so a key is added only when there
 * is something to send.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件参数构建辅助类
 */
public final class EventParams5 {

    public final Map<String, Object> params = new HashMap<>();

    /**
     * Also true for a key stored with a null value through putParam.
     */
    public final boolean hasParam(String key) {
        return this.params.containsKey(key);
    }

    public final void putOptionalParam(String key, Object value) {
        if (value != null) {
            this.params.put(key, value);
        }
    }

    public final void putOptionalValue(String key, Object value) {
        if (value != null) {
            this.params.put(key, value);
        }
    }

    public final void putParam(String key, Object value) {
        this.params.put(key, value);
    }

    public final void putAllParams(Map<String, ? extends Object> map) {
        this.params.putAll(map);
    }
}
