/*
 * Zero-argument Kotlin function object whose invoke builds a new, empty ConcurrentHashMap on every
 * call; super(0) records the arity.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;


public final class ConcurrentMapFactory11 extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap();
    }

    public ConcurrentMapFactory11() {
        super(0);
    }
}
