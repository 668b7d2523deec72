package app.ui;

import kotlin.jvm.functions.Function0;

public final class FixSearchTabConcurrentBugFlag extends FunctionReference2<Integer> implements Function0<Integer> {
    public FixSearchTabConcurrentBugFlag() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // Raw integer. FixSearchTabConcurrentBugHolder.isEnabled maps only 1 to true.
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "fix_search_tab_concurrent_bug", true);
    }
}
