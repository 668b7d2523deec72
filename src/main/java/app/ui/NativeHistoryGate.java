/*
 * Answers whether a history type id is enabled; isInHistoryList reads its config from lazyConfig,
 * not from historyConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.NativeHistoryConfig;

public final class NativeHistoryGate {
    public static final NativeHistoryGate instance = new NativeHistoryGate();
    public static final NativeHistoryConfig historyConfig = new NativeHistoryConfig(false, ListUtils16.asList(new Integer[]{8, 101}));
    // Resolved lazily from a shared supplier table
    public static final DeferredValue2 lazyConfig = LazyFactory2.create(LambdaTable.get(29));

    public static boolean isInHistoryList(int i) {
        DeferredValue2 deferredConfig = lazyConfig;
        // Both enable and list membership must hold; for a resolved config with enable true and
        // list [8, 101], 8 returns true and 9 false.
        return ((NativeHistoryConfig) deferredConfig.getValue()).enable
                && ((NativeHistoryConfig) deferredConfig.getValue()).list.contains(i);
    }
}
