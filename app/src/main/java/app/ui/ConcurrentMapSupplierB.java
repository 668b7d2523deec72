/*
 * Kotlin zero-argument function that builds a new, empty ConcurrentHashMap each time it is
 * invoked; instances never share a map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapSupplierB extends Lambda implements Function0 {
    public ConcurrentMapSupplierB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
