/*
 * Wraps a predicate so it answers true only after the wrapped predicate has matched more than
 * limit times. Matches are counted in a shared IntHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountLimitPredicate extends Lambda implements Function1 {
    public final Function1<Object, Boolean> predicate;
    public final IntHolder counter;
    public final int limit;

    public CountLimitPredicate(Function1<Object, Boolean> predicate, IntHolder counter, int limit) {
        super(1);
        this.predicate = predicate;
        this.counter = counter;
        this.limit = limit;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean matches = this.predicate.invoke(obj).booleanValue();
        if (!matches) {
            return Boolean.FALSE;
        }
        IntHolder intHolder = this.counter;
        // The count rises only on matching calls and lives in the shared holder. With limit 2, the
        // third matching call is the first to return true, and every later match also returns
        // true.
        int count = intHolder.element + 1;
        intHolder.element = count;
        return count > this.limit;
    }
}
