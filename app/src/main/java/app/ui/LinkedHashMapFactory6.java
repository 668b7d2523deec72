/*
 * Kotlin zero-argument lambda that builds a fresh, empty LinkedHashMap on every call, so no two
 * callers share one.
 */
package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkedHashMapFactory6 extends Lambda implements Function0 {
    public LinkedHashMapFactory6() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
