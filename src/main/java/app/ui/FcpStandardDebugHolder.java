/*
 * Holds an FcpStandardDebugConfig built at class load from false, two StandardSignal entries named
 * bottom_button_test1 and high_tag_test_one, and an empty map. A lazily wrapped value is created
 * after it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.next.debug.FcpStandardDebugConfig;
import com.ss.android.ugc.feed.platform.cell.interact.next.debug.StandardSignal;

public final class FcpStandardDebugHolder {
    public static final FcpStandardDebugConfig debugConfig;
    public static final DeferredValue2 debugConfigLazy;

    static {
        Object fcpDebug = FcpStandardDebugHolder.debugConfig;
        debugConfig = new FcpStandardDebugConfig(false, ListUtils16.listOf(new StandardSignal[]{new StandardSignal(-1, "bottom_button_test1", true), new StandardSignal(-1, "high_tag_test_one", true)}), MapUtilsKt.emptyMap());
        debugConfigLazy = LazyFactory2.lazyOf(Effec2.get$arr$(310));
    }
}
