package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedBannerContainer;

/**
 * Static cache of the last non-empty banner container seen in a feed response, shared by every
 * caller.
 */
public final class FeedBannerCache {
    public static FeedBannerContainer cachedBannerContainer;
    public static boolean cacheEnabled;

    /**
     * Resolves the banner container for a feed response.
     *
     * <p>If the response itself carries banner data, the result is returned as is and also cached.
     * Otherwise, the cached banner data is merged into the returned object.</p>
     */
    public static BaseListResponse applyBannerCache(BaseListResponse response) {
        // response.extra is cast to FeedExtra, so any other extra type throws ClassCastException.
        if (response != null && response.extra != null) {
            FeedBannerContainer bannerContainer = ((FeedExtra) response.extra).bannerContainer;
            // Only a non-empty banner list replaces the cache; a null or empty list falls through
            // and gets the cached container.
            if (bannerContainer != null && bannerContainer.bannerList != null && !bannerContainer.bannerList.isEmpty()) {
                cachedBannerContainer = ((FeedExtra) response.extra).bannerContainer;
                return response;
            }
        }

        if (cachedBannerContainer != null) {
            // A null response still yields a new response that carries only the cached banners.
            if (response == null) {
                BaseListResponse baseListResponse = new BaseListResponse();
                FeedExtra feedExtra = new FeedExtra();
                feedExtra.bannerContainer = cachedBannerContainer;
                baseListResponse.extra = feedExtra;
                return baseListResponse;
            }

            // Any banner container already on the extra, including a null or empty one, is
            // overwritten with the cached one.
            if (response.extra != null) {
                ((FeedExtra) response.extra).bannerContainer = cachedBannerContainer;
            } else {
                FeedExtra newExtra = new FeedExtra();
                newExtra.bannerContainer = cachedBannerContainer;
                response.extra = newExtra;
            }
        }

        // With nothing cached, the response comes back unchanged, possibly null.
        return response;
    }
}
