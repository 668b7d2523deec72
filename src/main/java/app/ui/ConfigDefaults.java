/*
 * Holds two static defaults: a map from MapUtilsKt.emptyMap and a deferred value that LazyFactory2
 * builds from ArrayLookup.get(132).
 */
package app.ui;

import java.util.Map;

public final class ConfigDefaults {
    public static final Map<String, Object> defaultValues = MapUtilsKt.emptyMap();
    public static final DeferredValue2 defaultsLazy = LazyFactory2.create(ArrayLookup.get(132));
}
