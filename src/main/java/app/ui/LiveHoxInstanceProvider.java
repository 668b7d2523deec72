/*
 * Lazily obtains the Hox instance tied to the host activity of a live status manager component.
 */
package app.ui;

import com.bytedance.hox.Hox;
import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;

import kotlin.jvm.functions.Function0;

public final class LiveHoxInstanceProvider extends LambdaBase implements Function0 {
    public final FeedLiveStatusManagerComponent component;

    public LiveHoxInstanceProvider(FeedLiveStatusManagerComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        FeedLiveStatusManagerComponent comp = this.component;
        HostActivity activity = FragmentUtils2.getHostActivity(comp);
        // When the component has no host activity, no Hox lookup is made and null is returned, so
        // callers must handle a missing instance.
        if (activity == null) {
            return null;
        }
        return Hox.Companion.get(activity);
    }
}
