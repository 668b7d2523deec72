/*
 * A one-argument function that forwards each call unchanged to the wrapped ItemVisibilityPredicate
 * and returns its Boolean.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapterAlt extends LambdaBase implements Function1 {
    public final Function1<String, Boolean> function;

    @Override
    public final Object invoke(Object p1) {
        return ((Function1) function).invoke(p1);
    }

    public PredicateAdapterAlt(ItemVisibilityPredicate predicate) {
        super(1);
        function = predicate;
    }
}
