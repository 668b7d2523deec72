/*
 * Kotlin zero-argument function that returns a new, empty HashSet each time invoke is called.
 */
package app.ui;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashSetSupplier2 extends Lambda implements Function0 {
    public HashSetSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashSet<>();
    }
}
