/*
 * Supplies the circle_search_block integer from SettingsManager2's primary provider; it does no
 * caching itself, so repeated invoke calls query the settings again.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CircleSearchBlockProvider extends Lambda<Integer> implements Function0<Integer> {
    public CircleSearchBlockProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().safeIntValue(31744, 0, "circle_search_block", true);
    }
}
