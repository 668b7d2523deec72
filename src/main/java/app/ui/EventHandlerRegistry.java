/*
 * Per-instance map from names to one-argument handlers, kept in registration order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EventHandlerRegistry {
    public final Map<String, Function1<AnoleParamProvider2, Object>> handlers = new LinkedHashMap<>();

    public final void register(String name, Function1<? super AnoleParamProvider2, ? extends Object> handler) {
        // The unchecked cast stores the wildcard-typed function unchanged; re-registering a name
        // replaces the old handler.
        handlers.put(name, (Function1<AnoleParamProvider2, Object>) handler);
    }
}
