/*
 * Holder of a kotlin Pair of a Long and an Integer, with no initial value.
 */
package app.ui;

import kotlin.Pair;

public final class LongIntPairState extends WritableValueHolder<Pair<? extends Long, ? extends Integer>> {
}
