/*
 * Resolver that looks up a model by its string key in the MediaModelCache, always asking for the
 * AI source.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class MediaByPathResolver extends MediaResolver {
    public final MediaModelCache repository;

    @Override
    public final TikTokMediaModel resolve(String str) {
        return this.repository.getModel(str, MediaSource.AI);
    }

    public MediaByPathResolver(MediaModelCache mediaModelCache) {
        this.repository = mediaModelCache;
    }
}
