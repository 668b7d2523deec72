/*
 * Holds a two-argument Integer function for subclasses. Only the function constructor yields an
 * instance, because the no-argument one always throws.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public abstract class IntReducerBase {
    public final Function2<Integer, Integer, Integer> function;

    public IntReducerBase(Function2 function) {
        this.function = function;
    }

    public IntReducerBase() {
        throw null;
    }
}
