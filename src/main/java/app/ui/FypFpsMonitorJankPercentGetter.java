/*
 * A Function0 whose invoke returns the fypFpsMonitorJankPercent field of
 * BsrSettings.getBsrConfig() as an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypFpsMonitorJankPercentGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fypFpsMonitorJankPercent;
    }

    public FypFpsMonitorJankPercentGetter() {
        super(0);
    }
}
