/*
 * Creates a new ConcurrentHashMap with initial capacity 2 on every call, as a zero-argument Kotlin
 * function.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConcurrentMapFactory7 extends Lambda implements Function0 {

    public ConcurrentMapFactory7() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ConcurrentHashMap<>(2);
    }
}
