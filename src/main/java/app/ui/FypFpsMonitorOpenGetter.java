/*
 * Returns Boolean true when the config's fypFpsMonitorJankPercentOpen or fypFpsMonitorBigJankOpen
 * is set. getBsrConfig is called once, or twice when the first flag is false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypFpsMonitorOpenGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(BsrSettings.getBsrConfig().fypFpsMonitorJankPercentOpen || BsrSettings.getBsrConfig().fypFpsMonitorBigJankOpen);
    }

    public FypFpsMonitorOpenGetter() {
        super(0);
    }
}
