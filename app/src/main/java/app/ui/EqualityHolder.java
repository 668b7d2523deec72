/*
 * Stores an equality test for two values of T. The constructor accepts a function over any
 * supertype of T and casts it unchecked, so callers can apply it directly to two T values.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class EqualityHolder<T> {
    public final Function2<T, T, Boolean> equalityFn;

    public EqualityHolder(Function2<? super T, ? super T, Boolean> equalityFn) {
        this.equalityFn = (Function2<T, T, Boolean>) equalityFn;
    }
}
