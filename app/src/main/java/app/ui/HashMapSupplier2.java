/*
 * Kotlin zero-argument function that returns a new empty HashMap on each invoke, so no two callers
 * share a map.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashMapSupplier2 extends Lambda implements Function0 {
    public HashMapSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashMap<>();
    }
}
