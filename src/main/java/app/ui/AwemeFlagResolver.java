/*
 * Resolves BottomBarController2's aweme flag from a cell request's context.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AwemeFlagResolver extends LambdaBase implements Function1 {
    public AwemeFlagResolver() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // The raw Object is cast, so other argument types throw ClassCastException.
        CellRequestParams cellRequestParams = (CellRequestParams) o;
        return BottomBarController2.INSTANCE.resolveAwemeFlag(cellRequestParams.context);
    }
}
