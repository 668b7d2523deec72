/*
 * No-argument function that returns a new, empty LinkedHashMap on each call, so the caller gets a
 * map that keeps insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class LinkedHashMapFactory extends Lambda implements Function0 {
    public LinkedHashMapFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
