/*
 * Zero-argument factory that returns a new, empty, insertion-ordered LinkedHashMap on every call,
 * serving as a lazy map initializer.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedMapFactory2 extends Lambda implements Function0 {

    public LinkedMapFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
