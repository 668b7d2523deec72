/*
 * Mutable holder storing a kotlin Pair as an unchecked T.
 */
package app.ui;

import kotlin.Pair;

public final class PairHolder<T> {
    public T value;

    public PairHolder(Pair pair) {
        this.value = (T) pair;
    }
}
