package app.ui;

import java.util.HashMap;
import java.util.Map;

public class CardEventBase<T extends CardEventBase<T>> extends BaseLogBuilder<T> {

    public final HashMap<String, String> params = new HashMap<>();

    public CardEventBase(String name) {
        super(name);
    }

    @Override
    public final void onBuild() {}

    /**
     * params are copied after super.build(), so a key set here replaces the same key in
     * sharedParams.
     */
    @Override
    public final void build() {
        super.build();
        Map<String, String> shared = sharedParams;
        ((HashMap<String, String>) shared).putAll(params);
    }

    /**
     * Put a search mob param into a HashMap.
     * This will only puts the param into the HashMap when value is not null or empty.
     */
    public final void putParam(String key, String value) {
        if (value == null || (value.length() == 0)) return;
        params.put(key, value);
    }

    /**
     * Puts a search mob param into a HashMap.
     * This will force puts the param into the HashMap even when value is null or empty.
     */
    public final void putParamAlways(String key, String value) {
        params.put(key, value);
    }
}
