/*
 * Zero-argument function object that returns a new, empty ConcurrentHashMap on every invoke, so no
 * two callers share a map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory16 extends Lambda implements Function0 {
    public ConcurrentMapFactory16() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
