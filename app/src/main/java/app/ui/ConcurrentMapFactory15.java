/*
 * Zero-argument function object that returns a new, empty ConcurrentHashMap from Long keys to
 * String values on every invoke call.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory15 extends Lambda<ConcurrentHashMap<Long, String>> implements Function0<ConcurrentHashMap<Long, String>> {
    public ConcurrentMapFactory15() {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
    }

    @Override
    public final ConcurrentHashMap<Long, String> invoke() {
        return new ConcurrentHashMap<>();
    }
}
