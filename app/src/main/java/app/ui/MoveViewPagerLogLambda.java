/*
 * Deferred log-message builder that, when invoked, formats a view pager move as
 * "[moveViewPagerToIndex] <index> <animated>".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoveViewPagerLogLambda extends Lambda implements Function0 {
    public final int index;
    public final boolean animated;


    @Override
    public final Object invoke() {
        // Example: index 3 and animated true give "[moveViewPagerToIndex] 3 true"; the builder
        // comes from newBuilder and release turns it into the result.
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("[moveViewPagerToIndex] ").append(this.index).append(' ').append(this.animated));
    }

    public MoveViewPagerLogLambda(int idx, boolean second) {
        // Arity 0 matches the Function0 contract.
        super(0);
        this.index   = idx;
        this.animated = second;
    }
}
