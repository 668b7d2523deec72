/*
 * Builds the horizontal effects carousel request from feature switches, the current API version
 * and an optional position. Switch lookups decide whether favorites and recents show and which
 * favorites source is used. The version picks the entry label, and an AB setting sets the
 * recent-effects limit.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.repository.internals.ab.HorizontalCarouselRecentEffectsLimitAB;
import com.ss.android.ugc.aweme.sticker.repository.params.HorizontalEffectsFetcherRequest;
import com.ss.ugc.effectplatform.model.fullwidthcarousel.HorizontalCarouselShowFavorite;
import com.ss.ugc.effectplatform.model.fullwidthcarousel.HorizontalCarouselShowFavoriteFromVideo;
import com.ss.ugc.effectplatform.model.fullwidthcarousel.HorizontalCarouselShowRecent;

import java.util.List;

public final class HorizontalCarouselRequestBuilder {
    public static HorizontalEffectsFetcherRequest buildRequest(Integer index, List effectIds) {
        String favoriteSource;
        String enterFrom;
        int position;
        boolean showRecent = HorizontalCarouselShowRecent.isEnabled();
        boolean showFavorite = HorizontalCarouselShowFavorite.isEnabled();
        // The video favorites source is used only when that switch is on, and "fav" otherwise.
        if(HorizontalCarouselShowFavoriteFromVideo.isEnabled()) {
            favoriteSource = "video_fav";
        }
        else {
            favoriteSource = "fav";
        }

        // Version maps to the entry label: 1 gives prop_click, 2 record_video, 3 post_video, and
        // any other value an empty string.
        int scene = ApiVersionProvider.getVersion();
        switch(scene) {
            case 1: {
                enterFrom = "prop_click";
                break;
            }
            default: {
                if(scene != 2) {
                    if(scene != 3) {
                        enterFrom = "";
                        break;
                    }
                    enterFrom = "post_video";
                }
                else {
                    enterFrom = "record_video";
                }
            }
        }

        int limit = HorizontalCarouselRecentEffectsLimitAB.getLimit();
        // A null index becomes -1; example: index 4 gives position 4.
        if(index == null) {
            position = -1;
        }
        else {
            position = (int)index;
        }

        // The order of arguments is fixed: effect ids, false, the favorite flag and its source,
        // the recent flag, the entry label, the limit and the position, with 770 and the null
        // values passed as given.
        return new HorizontalEffectsFetcherRequest(effectIds, false, showFavorite, favoriteSource, showRecent, enterFrom, limit, position, null, null, 770, null);
    }
}
