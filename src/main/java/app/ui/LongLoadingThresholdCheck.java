/*
 * True only when the screen-shot downgrade value is strictly above 5000: 5000 gives false, 5001
 * gives true.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LongLoadingThresholdCheck extends Lambda implements Function0<Boolean> {
    public LongLoadingThresholdCheck() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(((Number) ScreenShotDowngradeHolder.screenShotDowngradeValue$delegate.getValue()).longValue() > 5000L);
    }
}
