package app.ui;

import java.util.Map;

/**
 * Helper base class for MOB events built from a map of parameters.
 */
public abstract class MobEventWithMap<T extends MobEventWithMap<T>> extends BaseEventObject<T> {
    /**
     * Each map entry is added as a string parameter. params must not be null.
     */
    public MobEventWithMap(String eventName, Map<String, String> params) {
        super(eventName);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            putStringValue(entry.getKey(), entry.getValue());
        }
    }
}
