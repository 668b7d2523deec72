/*
 * Event value whose payload is a kotlin Pair, covariant in both component types.
 */
package app.ui;

import kotlin.Pair;

public final class PairWrapper<A, B> extends EventValue<Pair<? extends A, ? extends B>> {
    public PairWrapper(Pair<? extends A, ? extends B> instance) {
        super(instance);
    }
}
