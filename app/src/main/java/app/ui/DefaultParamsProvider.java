/*
 * Zero-argument Kotlin function object that returns the map from MapUtilsKt.emptyMap on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies an empty map.
 */
public final class DefaultParamsProvider extends Lambda implements Function0 {

    public DefaultParamsProvider() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return MapUtilsKt.emptyMap();
    }
}
