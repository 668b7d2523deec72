/*
 * Builds a cache key from the container's current video item params and its own cache-key part,
 * recomputed on each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer;

import kotlin.jvm.functions.Function0;

public final class BottomButtonParamsProvider extends Lambda implements Function0<Object> {

    public final FeedBottomButtonContainer container;

    public BottomButtonParamsProvider(FeedBottomButtonContainer container) {
        super(0);
        this.container = container;
    }

    @Override
    public final Object invoke() {
        // The params lookup result is cast to VideoItemParams, so any other type throws
        // ClassCastException.
        return VideoItemKeys.buildCacheKey(
                (VideoItemParams) ItemParamsProvider.getItemParams(container),
                container.getCacheKeyPart());
    }
}
