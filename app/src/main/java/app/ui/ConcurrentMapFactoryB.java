/*
 * Kotlin zero-argument function object whose invoke builds a new, empty ConcurrentHashMap on every
 * call, so each caller gets its own map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactoryB extends Lambda implements Function0 {
    public ConcurrentMapFactoryB() {
        // Arity 0 is passed to Lambda to match Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
