/*
 * Holder of a kotlin Pair of two Integers, with no initial value.
 */
package app.ui;

import kotlin.Pair;

public final class IntPairState extends WritableValueHolder<Pair<? extends Integer, ? extends Integer>> {
}
