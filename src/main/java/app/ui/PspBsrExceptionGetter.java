/*
 * A zero-argument function returning the pspBSRReportException field of the current BsrSettings
 * config.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PspBsrExceptionGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().pspBSRReportException;
    }

    public PspBsrExceptionGetter() {
        super(0);
    }
}
