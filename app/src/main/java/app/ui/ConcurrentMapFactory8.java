/*
 * A zero-argument Kotlin function object whose every invoke call builds and returns a new, empty
 * ConcurrentHashMap, so callers never share one map.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory8 extends Lambda implements Function0 {
    public ConcurrentMapFactory8() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
