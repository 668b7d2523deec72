/*
 * A Kotlin zero-argument function object that builds and returns a new empty CopyOnWriteArrayList
 * on every invoke call.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListSupplier extends Lambda implements Function0 {
    public ListSupplier() {
        // Lambda receives the arity, which is zero here to match Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CopyOnWriteArrayList<>();
    }
}
