/*
 * Zero-argument Kotlin lambda that captures two ints when constructed and, on every invoke,
 * returns a new kotlin Pair holding first then second, both boxed as Integer.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntPairSupplier extends Lambda implements Function0 {

    public final int first;

    public final int second;

    public IntPairSupplier(int first, int second) {
        // The 0 passed to Lambda is the arity, matching Function0.
        super(0);
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new Pair<>(this.first, this.second);
    }
}
