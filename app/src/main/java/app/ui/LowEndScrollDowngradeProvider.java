/*
 * Reads the low_end_scroll_downgrade integer from SettingsManager2's primary provider; each invoke
 * performs a fresh lookup and returns the result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LowEndScrollDowngradeProvider extends Lambda<Integer> implements Function0<Integer> {
    public LowEndScrollDowngradeProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "low_end_scroll_downgrade", true);
    }
}
