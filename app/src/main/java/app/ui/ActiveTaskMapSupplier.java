/*
 * Returns a new, empty ConcurrentHashMap on every invoke call; nothing is cached, so each caller
 * gets its own map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActiveTaskMapSupplier extends Lambda implements Function0 {
    public ActiveTaskMapSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
