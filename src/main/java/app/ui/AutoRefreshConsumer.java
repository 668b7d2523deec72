/*
 * Consumer that ignores its argument and asks the shared skylight data manager to refresh with the
 * auto-refresh reason, inside one trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager;

public final class AutoRefreshConsumer<T> implements Consumer2 {
    public static final AutoRefreshConsumer INSTANCE = new AutoRefreshConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CommonSkylightDataManager@25b.startPolling$d$1");
        CommonSkylightDataManager.INSTANCE.refresh(SkylightEvent.AUTO_REFRESH);
        TraceLogger.end("CommonSkylightDataManager@25b.startPolling$d$1");
    }
}
