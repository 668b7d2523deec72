/*
 * Returns the pageState field of the handler given at construction, read afresh on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageStateFromSourceSupplier extends LambdaBase<Object> implements Function0<Object> {
    public final BackProcessDispatcher pageState;

    /**
     * A BackActivityHandler is stored in a BackProcessDispatcher field, so it must be a subtype of
     * it.
     */
    public PageStateFromSourceSupplier(BackActivityHandler backActivityHandler) {
        super(0);
        this.pageState = backActivityHandler;
    }

    @Override
    public final Object invoke() {
        return this.pageState.pageState;
    }
}
