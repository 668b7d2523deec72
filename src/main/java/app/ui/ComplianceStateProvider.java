/*
 * Zero-argument function object; each invoke call constructs and returns a new ApiPopupProcessor.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComplianceStateProvider extends LambdaBase
    implements Function0 {
    @Override
    public final Object invoke() {
        return new ApiPopupProcessor();
    }

    public ComplianceStateProvider() {
        super(0);
    }
}
