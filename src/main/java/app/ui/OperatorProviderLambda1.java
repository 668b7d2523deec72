/*
 * Factory function that builds a new provider, and therefore a new info operator, on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OperatorProviderLambda1 extends LambdaBase implements Function0 {
    public OperatorProviderLambda1() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SubOnlyLiveInfoProvider();
    }
}
