/*
 * Holder of an Integer pair that is explicitly seeded with null, not a pair.
 */
package app.ui;

import kotlin.Pair;

public final class NullPairState extends WritableValueHolder<Pair<? extends Integer, ? extends Integer>> {
    public NullPairState() {
        super(null);
    }
}
