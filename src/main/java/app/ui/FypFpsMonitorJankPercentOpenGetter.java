/*
 * A zero-argument function returning the fypFpsMonitorJankPercentOpen flag;
 * FypFpsMonitorOpenGetter reads the same flag.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypFpsMonitorJankPercentOpenGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fypFpsMonitorJankPercentOpen;
    }

    public FypFpsMonitorJankPercentOpenGetter() {
        super(0);
    }
}
