/*
 * A zero-argument function returning the fypBadScrollReport field of the current BsrSettings
 * config.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FypBadScrollReportGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fypBadScrollReport;
    }

    public FypBadScrollReportGetter() {
        super(0);
    }
}
