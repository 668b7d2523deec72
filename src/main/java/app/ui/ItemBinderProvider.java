/*
 * Builds a cache key string on each invoke from the assem's item params and its tag params, using
 * VideoItemKeys.buildCacheKey.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.multitag.VideoFeedMultiTagAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.jvm.functions.Function0;

public final class ItemBinderProvider
extends Lambda
implements Function0<String> {
    public final VideoFeedMultiTagAssem assem;

    public ItemBinderProvider(VideoFeedMultiTagAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final String invoke() {
        VideoFeedMultiTagAssem assem = this.assem;
        // Both inputs are read fresh on each call, so the key follows any change to the assem's
        // params between invocations.
        VideoItemParams videoItemParams = (VideoItemParams)ItemParamsProvider.provide(assem);
        FeedComponentParams feedComponentParams = assem.getTagParams();
        return VideoItemKeys.buildCacheKey(videoItemParams, feedComponentParams);
    }
}
