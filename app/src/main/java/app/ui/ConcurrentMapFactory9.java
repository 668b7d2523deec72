/*
 * A zero-argument Kotlin function object whose every invoke call builds and returns a new, empty
 * ConcurrentHashMap.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory9 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }

    public ConcurrentMapFactory9() {
        super(0);
    }
}
