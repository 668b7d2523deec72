/*
 * Zero-argument function that returns a new, empty ConcurrentHashMap on every call, so callers
 * never share a map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }

    public ConcurrentMapFactory() {
        super(0);
    }
}
