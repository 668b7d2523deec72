/*
 * Lambda returning the raw fix_search_tab_concurrent_bug int on each invoke;
 * FixSearchTabConcurrentBugHolder caches it in a Lazy and treats only 1 as enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FixSearchTabConcurrentBugFlag extends Lambda<Integer> implements Function0<Integer> {
    public FixSearchTabConcurrentBugFlag() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "fix_search_tab_concurrent_bug", true);
    }
}
