/*
 * StickyDispatcher whose distinct flag is fixed to true, so dispatch always routes the items
 * through IterableHelpers.toList, distinct and toList before calling the consumer on each result
 * in order.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DistinctStickyDispatcher implements StickyDispatcher {

    public final boolean distinct = true;

    @Override
    public final <T> void dispatch(Iterable<? extends T> items,
                                   Function1<? super T, Unit> consumer) {
        // Since distinct is always true, the branch that passes the raw items through is never
        // taken here.
        Iterable<? extends T> processed =
                distinct
                        ? IterableHelpers.toList(IterableHelpers.distinct(IterableHelpers.toList(items)))
                        : items;

        for (T item : processed) {
            consumer.invoke(item);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DistinctStickyDispatcher)) {
            return false;
        }
        DistinctStickyDispatcher that = (DistinctStickyDispatcher) other;
        return this.distinct == that.distinct;
    }

    @Override
    public final int hashCode() {
        return SharedUtils.hashBoolean(this.distinct);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("Sticky(distinct=");
        builder.append(this.distinct);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
