/*
 * Zero-argument function that returns a new empty LinkedHashMap on every call, so no two callers
 * share a map.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashMapSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new LinkedHashMap();
    }

    public LinkedHashMapSupplier() {
        // Arity 0 matches Function0.
        super(0);
    }
}
