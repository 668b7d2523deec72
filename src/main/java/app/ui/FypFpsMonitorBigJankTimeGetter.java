/*
 * A zero-argument function returning the fypFpsMonitorBigJankTime field from the config that
 * BsrSettings.getBsrConfig returns.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypFpsMonitorBigJankTimeGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fypFpsMonitorBigJankTime;
    }

    public FypFpsMonitorBigJankTimeGetter() {
        super(0);
    }
}
