/*
 * Adapter that passes its argument to the wrapped ItemVisibilityPredicate2 and returns that
 * predicate's result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PredicateWrapperB extends LambdaBase implements Function1 {
    public final Function1<String, Boolean> callback;

    public PredicateWrapperB(ItemVisibilityPredicate2 callback) { super(1); this.callback = callback; }

    @Override public final Object invoke(Object o) {
        return ((Function1) callback).invoke(o);
    }
}
