/*
 * Concrete IntReducerBase that keeps the given two-int function unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class IntReducer extends IntReducerBase {
    public IntReducer(Function2<? super Integer, ? super Integer, Integer> function) {
        super(function);
    }
}
