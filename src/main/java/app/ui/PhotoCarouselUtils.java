/*
 * Decides whether a feed item shows the slide indicator for its photos, with different rules for
 * ad traffic and for ordinary items.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.PhotoCarouselInfoStruct;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class PhotoCarouselUtils {
    public static boolean shouldShowIndicatorSlide(VideoItemParams videoItemParams) {
        // Items with one photo or none never show the indicator.
        if (AdTrafficHelper.getPhotoCount(videoItemParams.getAweme()) <= 1) {
            return false;
        }
        // Non-ad items follow PlayParamsExt.hasPositiveValue. Ad items need raw ad data whose
        // carousel info enables the indicator, and a missing raw ad or carousel info gives false.
        if (!AwemeExtKt.isAdTraffic(videoItemParams.getAweme())) {
            return PlayParamsExt.hasPositiveValue();
        }
        AwemeRawAd rawAdAwemeBridge = AdUtils2.getRawAd(videoItemParams.getAweme());
        if (rawAdAwemeBridge == null) {
            return false;
        }
        PhotoCarouselInfoStruct photoCarouselInfo = rawAdAwemeBridge.getPhotoCarouselInfo();
        return photoCarouselInfo != null && photoCarouselInfo.enableIndicatorSlide();
    }
}
