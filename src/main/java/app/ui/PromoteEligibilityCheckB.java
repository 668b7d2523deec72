/*
 * One-argument function that ignores its argument. It is true only when DefaultParamProvider is
 * available with a count of 3 or more; a count of 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PromoteEligibilityCheckB extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        DefaultParamProvider defaultParamProvider = DefaultParamProvider.INSTANCE;
        return defaultParamProvider.isAvailable() && defaultParamProvider.getCount() >= 3;
    }

    public PromoteEligibilityCheckB() {

        super(1);
    }
}
