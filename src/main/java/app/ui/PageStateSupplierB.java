/*
 * Returns the dispatcher's pageState field, read when invoke runs rather than when built, so it
 * reflects the latest value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PageStateSupplierB extends LambdaBase<Object> implements Function0<Object> {
    public final BackProcessDispatcher pageState;

    public PageStateSupplierB(BackProcessDispatcher backProcessDispatcher) {
        super(0);
        this.pageState = backProcessDispatcher;
    }

    @Override
    public final Object invoke() {
        return this.pageState.pageState;
    }
}
