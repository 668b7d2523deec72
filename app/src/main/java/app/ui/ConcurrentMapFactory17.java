/*
 * Zero-argument Kotlin function whose invoke builds a new, empty ConcurrentHashMap on every call.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory17 extends Lambda implements Function0 {
    public ConcurrentMapFactory17() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
