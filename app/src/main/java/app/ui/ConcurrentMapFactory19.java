/*
 * Kotlin zero-argument function object. Each invoke call builds and returns a new, empty
 * ConcurrentHashMap, so callers never share a map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory19 extends Lambda implements Function0 {
    public ConcurrentMapFactory19() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ConcurrentHashMap();
    }
}
