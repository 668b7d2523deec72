/*
 * Supplies a new, empty ConcurrentHashMap each time it is invoked, as a zero-argument Kotlin
 * function object.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory23 extends Lambda implements Function0 {
    public ConcurrentMapFactory23() {
        // Arity 0 tells the Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
