/*
 * Lambda that reads the live_highlight_active_group_control int setting on every invoke, passing
 * -1 as the second lookup argument; LiveHighlightActiveGroupHolder evaluates it once through its
 * Lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveHighlightActiveGroupProvider extends Lambda<Integer> implements Function0<Integer> {
    public LiveHighlightActiveGroupProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, -1, "live_highlight_active_group_control", true);
    }
}
