/*
 * Factory function that returns a new LiveMonitorAdapter for the given component on each invoke,
 * so each caller gets its own adapter over the same component.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;

import kotlin.jvm.functions.Function0;

public final class LiveMonitorAdapterFactory extends LambdaBase implements Function0 {
    public final FeedLiveStatusManagerComponent component;

    public LiveMonitorAdapterFactory(FeedLiveStatusManagerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return new LiveMonitorAdapter(this.component);
    }
}
