/*
 * Kotlin zero-argument function object that returns a new, empty ConcurrentHashMap with initial
 * capacity 3 each time invoke is called.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory24 extends Lambda implements Function0 {
    public ConcurrentMapFactory24() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap(3);
    }
}
