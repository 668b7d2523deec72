/*
 * Warms the image cache with the first origin-cover URL of a video. The static method returns
 * early in two cases: for photo-mode posts when the pre-download setting is nonzero, and whenever
 * the cold-start cover preload flag is off. Otherwise it parses the URL, skips URIs the image
 * loader reports as invalid, and passes a built request to the shared image cache's prefetch.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class PhotoModeCoverPrefetcher {
    public static final PhotoModeCoverPrefetcher INSTANCE = new PhotoModeCoverPrefetcher();

    public static void prefetchOriginCover(Aweme aweme, Video video) {
        // Photo-mode posts are skipped only when this value is nonzero; with zero they go on to
        // the flag check like any other post.
        if (((Number) VBoostPrefetchOptimizeOpt.startPreDownloadValue.getValue()).intValue() != 0) {
            if (AwemeExtKt.isPhotoMode(aweme)) {
                return;
            }
        }
        if (!FeedCoverPreloadOnColdStartFlag.enabled) {
            return;
        }
        UrlModel originCover = video.getOriginCover();
        if (originCover != null) {
            // Only index 0 is tried, so an empty list means nothing is prefetched, and later URLs
            // are never used as fallbacks.
            if (!originCover.getUrlList().isEmpty()) {
                Uri parse = UriProtector.parse(ListProtector.get(originCover.getUrlList(), 0));
                if (!ImageLoader10.isInvalid(parse)) {
                    ImageRequestBuilder5 fromUri = ImageRequestBuilder5.fromUri(parse);
                    if (FeatureFlags90.enabled) {
                        // With this flag on, the request asks for the SMALL cache choice.
                        fromUri.cacheChoice = ImageCacheChoice.SMALL;
                    }
                    CacheManager5.getCacheInstance().getImageCache().prefetch(fromUri.build(), null);
                }
            }
        }
    }
}
