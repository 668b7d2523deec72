/*
 * A Function0 whose invoke returns the fypFpsMonitorBigJankReportOpen field of
 * BsrSettings.getBsrConfig() as an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypFpsMonitorBigJankReportOpenGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fypFpsMonitorBigJankReportOpen;
    }

    public FypFpsMonitorBigJankReportOpenGetter() {
        super(0);
    }
}
