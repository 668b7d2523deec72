package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A log event: its name and the parameters that it is sent with, in the order they were put. A
 * later put of a key replaces its value.
 */
public abstract class BaseEventObject<T extends BaseEventObject<T>> {
    public final String eventName;
    public final Map<String, String> gameplayOption = new LinkedHashMap<>();

    public BaseEventObject(String eventName) {
        this.eventName = eventName;
    }

    @SuppressWarnings("unchecked")
    public final T putParam(String key, String value) {
        gameplayOption.put(key, value);
        return (T) this;
    }

    public final T addParam(String key, String value) {
        return putParam(key, value);
    }

    public final T appendParam(String key, String value) {
        return putParam(key, value);
    }

    public final T putString(String key, String value) {
        return putParam(key, value);
    }

    public final T putStringValue(String key, String value) {
        return putParam(key, value);
    }

    public final T putInt(int value, String key) {
        return putParam(key, String.valueOf(value));
    }
}
