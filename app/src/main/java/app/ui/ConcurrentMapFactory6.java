/*
 * Zero-argument Kotlin function that builds a new empty ConcurrentHashMap on each call;
 * PreloadDispatcher passes it to LazyFactory2.create for its preload cache.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory6 extends Lambda implements Function0 {
    public ConcurrentMapFactory6() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
