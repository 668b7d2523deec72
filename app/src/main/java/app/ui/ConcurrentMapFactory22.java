/*
 * A Kotlin zero-argument function that builds a new, empty ConcurrentHashMap each time it is
 * invoked.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory22 extends Lambda implements Function0 {
    @Override
    public ConcurrentHashMap invoke() {
        return new ConcurrentHashMap();
    }

    public ConcurrentMapFactory22() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }
}
