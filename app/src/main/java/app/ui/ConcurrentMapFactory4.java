/*
 * Zero-argument function that returns a new, empty ConcurrentHashMap on every invoke, so no map is
 * shared between calls.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapFactory4 extends Lambda implements Function0 {

    public ConcurrentMapFactory4() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
