/*
 * Holder of an Integer pair seeded with a new Pair of 0 and 0.
 */
package app.ui;

import kotlin.Pair;

public final class PairZeroDefaultB extends WritableValueHolder<Pair<? extends Integer, ? extends Integer>> {
    public PairZeroDefaultB() {
        super(new Pair(0, 0));
    }
}
