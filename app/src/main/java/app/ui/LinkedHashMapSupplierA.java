/*
 * Kotlin zero-argument function returning a fresh, empty LinkedHashMap on every invoke; the map
 * keeps insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashMapSupplierA extends Lambda implements Function0 {
    public LinkedHashMapSupplierA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
