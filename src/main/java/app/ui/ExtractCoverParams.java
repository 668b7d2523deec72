/*
 * Immutable bundle of inputs for extracting a source video cover: a URL string, the forwarded
 * media, two integers named width and height, and a player cache provider. All are fixed at
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.services.story.forward.ForwardVideoPlayerCacheProvider;

public final class ExtractCoverParams {

    public final String sourceUrl;

    public final ForwardMedia media;

    public final int width;

    public final int height;

    public final ForwardVideoPlayerCacheProvider cacheProvider;

    public ExtractCoverParams(String str, ForwardMedia forwardMedia, int i, int i2, ForwardVideoPlayerCacheProvider forwardVideoPlayerCacheProvider) {
        this.sourceUrl = str;
        this.media = forwardMedia;
        this.width = i;
        this.height = i2;
        this.cacheProvider = forwardVideoPlayerCacheProvider;
    }
}
