/*
 * Returns ActivityLifecycleRegistry's resolveAwemeStateA result for a cell request's context.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AwemeStateResolverA extends LambdaBase implements Function1 {
    public AwemeStateResolverA() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The raw Object is cast, so other argument types throw ClassCastException.
        CellRequestParams cellRequestParams = (CellRequestParams) o;
        return ActivityLifecycleRegistry.INSTANCE.resolveAwemeStateA(cellRequestParams.context);
    }
}
