/*
 * Handles two click kinds. Kind 0 closes a location activity banner and tells the banner's
 * callback. It reports a close-click event carrying the scene, activity id, 1-based banner
 * position, location id and tracking data. It then stores a true flag under a key built from the
 * activity id and the scene. Kind 1 passes an item click and its index from a preview adapter to
 * the adapter's action listener when one is set.
 */
package Y;

import X.AbilityScope;
import X.CameoListItem;
import X.EventReporter38;
import X.FragmentTrackNode;
import X.ItemActionListener4;
import X.MapUtils6;
import X.PageFinderExtData;
import X.PoiActivityBannerCache;
import X.PoiBannerCallback2;
import X.PoiBannerView;
import X.PoiModuleParamsHelper;
import X.PreviewItemAdapter;
import X.StringBuilderUtils;
import X.ViewTagHelper;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ACListenerS54S0201000_22 implements View.OnClickListener {
    public final int kind;
    /**
     * The banner view for kind 0, the preview adapter for kind 1.
     */
    public Object owner;
    /**
     * The banner info, which may be null, for kind 0; the clicked list item for kind 1.
     */
    public Object bannerInfo;
    public int index;

    public ACListenerS54S0201000_22(Object owner, Object bannerInfo, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.bannerInfo = bannerInfo;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                onClick$0((ACListenerS54S0201000_22) this, view);
                return;
            case 1:
                onClick$1((ACListenerS54S0201000_22) this, view);
                return;
            default:
                return;
        }
    }

    public static final void onClick$0(ACListenerS54S0201000_22 listener, View view) {
        PoiBannerCallback2 callback = ((PoiBannerView) listener.owner).callback;
        PoiActivityApi.PoiBannerInfo bannerInfo = (PoiActivityApi.PoiBannerInfo) listener.bannerInfo;
        FragmentTrackNode trackNode = null;
        String activityId;
        if (bannerInfo != null) {
            activityId = bannerInfo.getActivityId();
        } else {
            activityId = null;
        }
        String bannerId = "";
        // A missing activity id reaches the callback as an empty string.
        callback.onBannerClosed(activityId == null ? "" : activityId);
        boolean fromPoiDetail = ((PoiBannerView) listener.owner).fromPoiDetail;
        String str5 = "poi_detail";
        // The scene is "poi_detail" when the view was opened from location detail, otherwise
        // "add_location"; the same choice is made again below for the flag key.
        String str = fromPoiDetail ? "poi_detail" : "add_location";
        PoiActivityApi.PoiBannerInfo bannerInfo1 = (PoiActivityApi.PoiBannerInfo) listener.bannerInfo;
        String challengeId;
        if (bannerInfo1 == null || (challengeId = bannerInfo1.getActivityId()) == null) {
            challengeId = "";
        }
        // Turns the zero-based position into a 1-based one, so the first banner reports "1".
        Integer bannerIndex = listener.index + 1;
        PoiBannerView owner = (PoiBannerView) listener.owner;
        String str3 = owner.poiId;
        String str4 = owner.logExtra;
        // Tracking params are added only when the view sits inside a fragment that yields a track
        // node.
        Fragment host = ViewTagHelper.findFragment(owner);
        if (host != null) {
            trackNode = AbilityScope.findTrackNode(host, null);
        }
        PageFinder finder = PageFinder.via((PoiBannerView) listener.owner);
        // Keeps insertion order, so the parameters reach the reporter in the order they are added.
        HashMap map = new LinkedHashMap<>();
        map.put("enter_from", str);
        map.put("challenge_id", challengeId);
        if (bannerIndex != null) {
            map.put("banner_index", bannerIndex.toString());
        }
        if (str3 != null) {
            map.put("poi_id", str3);
        }
        PoiModuleParamsHelper.appendLogExtra(str4, map);
        if (trackNode != null) {
            MapUtils6.appendTrackParams(map, trackNode);
        }
        PageFinderExtData extData = new PageFinderExtData(finder);
        EventReporter38.report("campaign_banner_close_click", map, extData);
        PoiActivityApi.PoiBannerInfo bannerInfo2 = (PoiActivityApi.PoiBannerInfo) listener.bannerInfo;
        if (bannerInfo2 != null) {
            String activityId2 = bannerInfo2.getActivityId();
            if (activityId2 != null) {
                bannerId = activityId2;
            }
        }
        if (!((PoiBannerView) listener.owner).fromPoiDetail) {
            str5 = "add_location";
        }
        // The key joins the activity id and the scene. For example, id "A1" opened from location
        // detail gives "poi_activity_click_close_A1_poi_detail", while a missing id in the
        // add-location scene gives "poi_activity_click_close__add_location".
        PoiActivityBannerCache.getKeva()
                .storeBoolean(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("poi_activity_click_close_")
                .append(bannerId).append('_').append(str5)), true);
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("mark close, scene: ").append(str5).append(", id: ").append(bannerId));
    }

    public static final void onClick$1(ACListenerS54S0201000_22 listener, View view) {
        ItemActionListener4 itemActionListener;
        itemActionListener = ((PreviewItemAdapter) listener.owner).itemActionListener;
        // Clicks are dropped when no action listener is set.
        if (itemActionListener != null) {
            itemActionListener.onItemClick((CameoListItem) listener.bannerInfo, listener.index);
        }
    }
}
