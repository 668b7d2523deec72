/*
 * Unwraps the cached screen-shot downgrade value from ScreenShotDowngradeHolder as a Long, without
 * re-reading settings.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LongValueGetter extends Lambda implements Function0<Long> {
    public LongValueGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Long invoke() {
        return Long.valueOf(((Number) ScreenShotDowngradeHolder.screenShotDowngradeValue$delegate.getValue()).longValue());
    }
}
