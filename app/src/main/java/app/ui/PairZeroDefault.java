/*
 * Holder of an Integer pair seeded with a new Pair of 0 and 0.
 */
package app.ui;

import kotlin.Pair;

public final class PairZeroDefault extends WritableValueHolder<Pair<? extends Integer, ? extends Integer>> {
    public PairZeroDefault() {
        super(new Pair(0, 0));
    }
}
