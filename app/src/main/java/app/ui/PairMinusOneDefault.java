/*
 * Holder of an Integer pair seeded with a new Pair of -1 and -1.
 */
package app.ui;

import kotlin.Pair;

public final class PairMinusOneDefault extends WritableValueHolder<Pair<? extends Integer, ? extends Integer>> {
    public PairMinusOneDefault() {
        super(new Pair(-1, -1));
    }
}
