/*
 * Kotlin no-argument function that builds a new, empty ConcurrentHashMap on every invoke, so
 * callers never share a map.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapFactory3 extends Lambda implements Function0 {
    public ConcurrentMapFactory3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
