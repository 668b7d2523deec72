/*
 * Acts as a zero-argument function that returns TabUiUtils.defaultState() each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RecentGidsProviderLambda extends LambdaBase implements Function0 {
    public RecentGidsProviderLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return TabUiUtils.defaultState();
    }
}
