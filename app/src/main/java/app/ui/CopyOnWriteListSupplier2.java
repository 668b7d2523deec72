/*
 * A zero-argument function that returns a new, empty CopyOnWriteArrayList on each call, so no two
 * callers share a list.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CopyOnWriteListSupplier2 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList<>();
    }

    public CopyOnWriteListSupplier2() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }
}
