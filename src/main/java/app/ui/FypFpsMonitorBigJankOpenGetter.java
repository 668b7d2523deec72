/*
 * A zero-argument function returning the fypFpsMonitorBigJankOpen flag from the config that
 * BsrSettings.getBsrConfig returns.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypFpsMonitorBigJankOpenGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fypFpsMonitorBigJankOpen;
    }

    public FypFpsMonitorBigJankOpenGetter() {
        super(0);
    }
}
