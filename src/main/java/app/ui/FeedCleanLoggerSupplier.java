/*
 * Zero-argument function that builds a fresh ComponentLogger tagged "FeedCleanComponent" on each
 * call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FeedCleanLoggerSupplier extends LambdaBase implements Function0<ComponentLogger> {
    public FeedCleanLoggerSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ComponentLogger invoke() {
        return new ComponentLogger("FeedCleanComponent");
    }
}
