/*
 * Two-argument callback bound to one banner image that sends a one-time activity-changed notice
 * and a tracking report for its PoiBannerView. On its first run it passes the banner's activity id
 * to the view's callback and builds a page token from the image view. It then reports a banner
 * event that carries the image's 1-based position. Afterwards it sets the view's reported flag,
 * which every action of the same view shares, so later runs do nothing. Both arguments are
 * ignored.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerClickAction extends LambdaBase implements Function2 {
    public final PoiBannerView banner;
    public final PoiActivityApi.PoiBannerInfo bannerInfo;
    public final DraweeImageView imageView;
    public final int position;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flag lives on the banner view, so only the first action to fire for a given view
        // reports. The flag is set after this block even when it is already true.
        if (!this.banner.reported) {
            String changedActivityId = this.bannerInfo.getActivityId();
            // A null activity id is sent as an empty string; the report below applies the same
            // substitution again.
            this.banner.callback.onActivityChanged(changedActivityId == null ? "" : changedActivityId);
            String pageToken = BtmTokenHelper.getPageToken(PageFinder.via(this.imageView), "a4257.b26943.c2786.d0", null);
            PoiCampaignBannerTracker poiCampaignBannerTracker = PoiCampaignBannerTracker.INSTANCE;
            boolean z = this.banner.inDetail;
            String activityId = this.bannerInfo.getActivityId();
            if (activityId == null) {
                activityId = "";
            }
            Fragment fragment = ViewTagHelper.getFragment(this.banner);
            // The stored position is zero-based, so the image at index 0 is reported as 1. The
            // page type is poi_detail when the banner sits in a detail page and add_location
            // otherwise. No scope is passed when the banner has no host fragment.
            PoiCampaignBannerTracker.report$default(poiCampaignBannerTracker, true, z ? "poi_detail" : "add_location", activityId, Integer.valueOf(this.position + 1), this.banner.enterFrom, this.banner.pageType, null, fragment != null ? AbilityScope.of(fragment, null) : null, String.valueOf(pageToken), PageFinder.via(this.banner), 64);
        }
        this.banner.reported = true;
        return Unit.INSTANCE;
    }

    public BannerClickAction(int i, DraweeImageView draweeImageView, PoiActivityApi.PoiBannerInfo poiBannerInfo, PoiBannerView poiBannerView) {
        super(2);
        this.banner = poiBannerView;
        this.bannerInfo = poiBannerInfo;
        this.imageView = draweeImageView;
        this.position = i;
    }
}
