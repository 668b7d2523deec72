/*
 * Zero-argument Kotlin function returning a new empty ConcurrentHashMap per call; ServiceRegistry9
 * hands it to LazyFactory2.createLazy for its service map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerMapFactory3 extends Lambda implements Function0 {
    public ListenerMapFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
