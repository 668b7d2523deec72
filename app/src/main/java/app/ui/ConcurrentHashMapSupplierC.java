/*
 * Kotlin zero-argument function object that returns a newly created, empty ConcurrentHashMap per
 * invocation.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentHashMapSupplierC extends Lambda implements Function0 {
    public ConcurrentHashMapSupplierC() {
        // Arity 0 matches the Function0 interface it implements.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
