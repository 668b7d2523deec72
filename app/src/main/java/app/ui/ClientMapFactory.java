/*
 * A Kotlin no-argument function object whose every invoke returns a new, empty LinkedHashMap,
 * which keeps keys in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClientMapFactory extends Lambda implements Function0 {
    public ClientMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
