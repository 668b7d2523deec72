/*
 * Zero-argument function object that returns a new, empty ConcurrentHashMap each time invoke is
 * called; super(0) declares arity zero.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory10 extends Lambda implements Function0 {
    public ConcurrentMapFactory10() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
