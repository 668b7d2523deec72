/*
 * A Callable that clears the anchor list cache only when the enableAnchorCache setting reads as
 * true, then returns Unit. The work runs inside a named systrace section so it shows up in traces.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.AnchorListManager;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AnchorCacheFetchTask<V> implements Callable {
    public static final AnchorCacheFetchTask INSTANCE = new AnchorCacheFetchTask<>();

    @Override
    public final Object call() {
        TraceLogger._systrace_begin$wechatBacktrace("AnchorListManager@3b8e.fetchList$1$2$1$3");
        AnchorListManager.INSTANCE.getClass();
        boolean cacheEnabled = false;
        try {
            Boolean enableAnchorCache = SettingsProvider.instance.settings.getEnableAnchorCache();
            // A null setting also counts as disabled, so the cache is left alone.
            cacheEnabled = enableAnchorCache != null && enableAnchorCache.booleanValue();
        } catch (Exception unused) {
        }
        // A failing settings lookup counts as disabled
        if (cacheEnabled) {
            AnchorListManager.clearAnchorCache();
        }
        Unit result = Unit.INSTANCE;
        TraceLogger._systrace_end$wechatBacktrace("AnchorListManager@3b8e.fetchList$1$2$1$3");
        return result;
    }
}
