/*
 * Kotlin factory that returns a new empty HashSet on each call; MixRequestCache gives it to
 * LazyFactory to build disposables.
 */
package app.ui;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashSetSupplier extends Lambda implements Function0 {
    public HashSetSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HashSet();
    }
}
