/*
 * Static holder for a fallback monitor config and a deferred value built from
 * FlashFeedMonitorInit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.feature.flash.FlashFeedPBMonitor;

public final class FlashFeedMonitorHolder {
    /**
     * This field is declared first, so it is assigned before the initializer that reads it is
     * created.
     */
    public static final FlashFeedPBMonitor defaultMonitor = new FlashFeedPBMonitor(1.0f, 2);
    public static final DeferredValue2 lazyMonitor = LazyFactory2.create(new FlashFeedMonitorInit());
}
