/*
 * Gives a new, empty ConcurrentHashMap on each call. It does this as a Kotlin zero-argument
 * function object, so it fits anywhere a Function0 factory is expected.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory18 extends Lambda implements Function0 {
    public ConcurrentMapFactory18() {
        // An arity of 0 matches the Function0 contract.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
