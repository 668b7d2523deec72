/*
 * Adapts a Kotlin one-argument function, here a UidExclusionFilter, to a Java Predicate.
 */
package app.ui;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate3 implements Predicate {
    public final Function1 function;

    public FunctionPredicate3(UidExclusionFilter uidExclusionFilter) {
        this.function = uidExclusionFilter;
    }

    @Override
    public final boolean test(Object obj) {
        // The function must return a non-null Boolean, since the cast and unboxing throw
        // otherwise.
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
