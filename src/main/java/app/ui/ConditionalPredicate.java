/*
 * A predicate that ignores its argument and returns the stored boolean supplier's result.
 */
package app.ui;

import X._0sok;

import kotlin.jvm.functions.Function0;

public final class ConditionalPredicate<T> implements _0sok {
    public final Function0<Boolean> condition;

    public ConditionalPredicate(Function0<Boolean> function0) {
        this.condition = function0;
    }

    @Override
    public final boolean test(Object obj) {
        Function0<Boolean> function0 = this.condition;
        if (function0 != null) {
            return function0.invoke().booleanValue();
        }
        // Without a supplier, every value passes.
        return true;
    }
}
