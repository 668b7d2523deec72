/*
 * Zero-argument function object that builds and returns a new, empty ConcurrentHashMap each time
 * invoke is called; the 0 passed to Lambda is its arity.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapFactory2 extends Lambda implements Function0 {

    public ConcurrentMapFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {

        return new ConcurrentHashMap<>();

    }
}
