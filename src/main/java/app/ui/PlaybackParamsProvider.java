/*
 * When invoked, builds a cache key from the captured video item params and the component's feed
 * context.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;

import kotlin.jvm.functions.Function0;

public final class PlaybackParamsProvider extends LambdaBase implements Function0 {
    public final VideoItemParams params;
    public final InteractAreaComponent component;

    public PlaybackParamsProvider(VideoItemParams params, InteractAreaComponent component) {
        super(0);
        this.params = params;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // The feed context is read when invoke runs, not when the object is constructed, so the
        // key reflects the component's state at call time.
        return VideoItemKeys.buildCacheKey(this.params, this.component.getFeedContext());
    }
}
