/*
 * Zero-arity Kotlin lambda, hence super(0), that returns a fresh, empty LinkedHashMap on each
 * invoke.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashMapFactory2 extends Lambda implements Function0 {
    public LinkedHashMapFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
