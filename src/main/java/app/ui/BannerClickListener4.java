/*
 * Handles a click on one POI campaign banner image. It first passes the banner's click URL to the
 * POI service's sharePoi. Next it logs the click through PoiCampaignBannerTracker with a BTM token
 * built from the image's page position. Last, it hands the activity id to the host's callback and
 * records it in PoiActivityBannerCache. Each nullable banner string is turned into an empty string
 * before use, and host.isPoiDetail picks the source label for both the log and the cache.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi;
import com.ss.android.ugc.aweme.poi_api.service.IPoiService;

public final class BannerClickListener4 implements View.OnClickListener {
    public final PoiBannerView host;
    public final PoiActivityApi.PoiBannerInfo bannerInfo;
    public final DraweeImageView imageView;
    public final int position;

    public BannerClickListener4(int position, DraweeImageView imageView, PoiActivityApi.PoiBannerInfo bannerInfo, PoiBannerView host) {
        this.host = host;
        this.bannerInfo = bannerInfo;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        IPoiService service = ExtraParamsProvider.getPoiService();
        Context context = host.getContext();
        String clickUrl = bannerInfo.getClickUrl();
        service.sharePoi(context, clickUrl == null ? "" : clickUrl);

        PageFinder tokenNodes = PageFinder.via(imageView);
        String btmToken = BtmParams.buildToken(tokenNodes, "a4257.b26943.c2786.d0", null);

        PoiCampaignBannerTracker trackerObj = PoiCampaignBannerTracker.instance;
        String source = host.isPoiDetail ? "poi_detail" : "add_location";
        String rawActivityId = bannerInfo.getActivityId();
        String activityId = rawActivityId == null ? "" : rawActivityId;
        // The logged position is one-based: the first banner, at position 0, is reported as 1.
        int pos = position + 1;

        Fragment fragment = ViewTagHelper.findFragment(host);
        // If no fragment is found for the host, the click is logged with a null scope.
        AbilityScope abilityScope = fragment != null ? AbilityScope.wrap(fragment, null) : null;

        PoiCampaignBannerTracker.logClick(
                trackerObj,
                false,
                source,
                activityId,
                Integer.valueOf(pos),
                null, null, null,
                abilityScope,
                btmToken,
                PageFinder.via(host),
                112
        );

        String selectedActivityId = bannerInfo.getActivityId();
        host.callback.onLocationSelected(selectedActivityId == null ? "" : selectedActivityId);
        String clickedActivityId = bannerInfo.getActivityId();
        PoiActivityBannerCache.markClick(
                clickedActivityId == null ? "" : clickedActivityId,
                host.isPoiDetail ? "poi_detail" : "add_location"
        );
    }
}
