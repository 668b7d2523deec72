/*
 * Adapts a cell request to LemonServiceDelegate.createView on its context, returning the created
 * view as an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FeedCardLookupB extends LambdaBase implements Function1 {
    public FeedCardLookupB() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        CellRequestParams cellRequestParams = (CellRequestParams) o;
        return LemonServiceDelegate.INSTANCE.createView(cellRequestParams.context);
    }
}
