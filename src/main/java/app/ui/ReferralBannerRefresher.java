/*
 * Feed load callback that acts only when a feed is received. It looks up the hot-feed banner
 * helper and fetches the cached banner for that helper's scene. When the banner's type is 100, it
 * posts a delete event for each tracked banner aweme, clears the helper's list and triggers a list
 * refresh. Every other callback method is empty.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.ReferralFeedBanner;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.referral.FeedBannerAwemeHelper;

import java.util.List;
import java.util.Map;

public final class ReferralBannerRefresher implements FeedLoadCallback4 {
    /**
     * Drops the referral banner awemes from the hot feed and refreshes the list
     * when the cached banner is of type 100.
     */
    @Override
    public final void onFeedReceived(List<? extends Aweme> awemeList) {
        // Fetched outside the try block, so an exception thrown by this lookup is not caught
        // below.
        FeedBannerAwemeHelper helper = FeedBannerHelperCache.getFeedBannerHelper("homepage_hot");

        try {
            int cacheId = PageCacheUtils.resolveCacheId(helper.scene);
            ReferralFeedBanner banner = (ReferralFeedBanner) TouchPointManager.getInstance().getBanner(cacheId);

            // With no banner, or any other banner type, the feed is left untouched.
            if (banner != null && banner.bannerType == 100) {
                for (FeedBannerAwemeHelper.AwemeInfo awemeInfo : helper.awemeInfos) {
                    Aweme aweme = awemeInfo.getAweme();
                    // Each event names the helper's scene, so the delete applies in that scene.
                    DeleteAwemeEvent deleteEvent = new DeleteAwemeEvent(helper.scene, "FUNCTION_FROM_DEFAULT", "referral_banner_delete", aweme);
                    EventBus2.post(deleteEvent);
                }

                // Cleared only after every delete event is posted, so the loop walks an unchanged
                // list; a later feed receipt then finds no awemes to delete.
                helper.awemeInfos.clear();
                // The refresh comes after the deletions, so the list is rebuilt without the banner
                // awemes.
                ListRefresher.getInstance().refresh("RefreshList");
            }
        } catch (Exception centralizedError) {
            // Catches Exception only; Errors still propagate.
            ViewUtils5.report(centralizedError);
        }
    }

    @Override
    public final void onPageResult(int position, int awemeList, String e, List items, List config) {
    }

    @Override
    public final void onMoreReceived(List<? extends Aweme> awemes) {
    }

    @Override
    public final void onError(int e, String cacheType, List event) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onExtraData(Map extra) {
    }

    @Override
    public final void onItemChanged(int index, Aweme cacheType, String position) {
    }
}
