/*
 * Adapts a cell request to FeedCardRegistry.lookupCard on its context and returns whatever that
 * lookup yields.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FeedCardLookup extends LambdaBase implements Function1 {
    public FeedCardLookup() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        CellRequestParams cellRequestParams = (CellRequestParams) o;
        return FeedCardRegistry.INSTANCE.lookupCard(cellRequestParams.context);
    }
}
