/*
 * Factory function that, on each invoke, creates a new room monitor message handler bound to the
 * given live status manager component, without caching earlier instances.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;

import kotlin.jvm.functions.Function0;

public final class LiveMessageAdapterFactory extends LambdaBase implements Function0 {
    public final FeedLiveStatusManagerComponent component;

    public LiveMessageAdapterFactory(FeedLiveStatusManagerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return new FeedUserRoomMonitorHandler2(this.component);
    }
}
