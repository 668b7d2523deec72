/*
 * Builds and sends tracking data for a search video's place anchor. buildAnchorParams gathers the
 * anchor's extra parameters from the video's POI data. trackAnchorOutflow finds the SAF fragment
 * owning the clicked view and the host activity. It then passes them, with the video, keyword and
 * event name, to PoiDataResolver. isAnchorAvailable says whether the anchor may be shown.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.poi.PoiDataStruct;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 搜索视频POI锚点上报
 */
public final class PoiAnchorTracker {
    public static final PoiAnchorTracker INSTANCE = new PoiAnchorTracker();

    /** 构建地点锚点额外埋点参数 */
    public static Map<String, String> buildAnchorParams(Aweme aweme) {
        PoiDataStruct poiStruct = PoiDataResolver.getPoiStruct(aweme);
        // LinkedHashMap keeps insertion order: anchor_outreach_type comes first, then poi_id, then
        // any collect-info entries.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("anchor_outreach_type", "1");
        String poiId;
        // Missing POI data or a null id puts an empty poi_id rather than leaving the key out.
        params.put("poi_id", (poiStruct == null || (poiId = poiStruct.getPoiId()) == null) ? "" : poiId);
        // Collect info is passed as null when the video has no POI struct.
        CollectInfoWriterAlt.putCollectInfo(poiStruct != null ? poiStruct.getCollectInfo() : null, params);
        return params;
    }

    /** 上报地点锚点被点击事件 */
    public static void trackAnchorOutflow(Context context, View view, Aweme aweme, String keyword, String eventName) {
        Activity activity;
        Fragment find = FragmentFinder.findFragment(view);
        SafFragment saf = null;
        if (find != null) {
            Context context2 = find.getContext();
            if (context2 != null) {
                activity = SAFExtensionKt.getActivityFromContext(context2);
            } else {
                activity = null;
            }
            // With SafSwitch on, any SafActivity qualifies; with it off, the activity must also
            // return true from getEnableSAF(). Otherwise saf stays null.
            if (SafSwitch.isEnabled() ? activity instanceof SafActivity : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF()) {
                // Walks from the view's fragment up through its parents, itself included, and
                // stops at the first SafFragment; reaching the top without one leaves saf null.
                while (true) {
                    if (find instanceof SafFragment) {
                        saf = (SafFragment) find;
                        break;
                    }
                    find = find.getParentFragment();
                    if (find == null) {
                        break;
                    }
                }
            }
        }
        // A null context gives a null host, so both saf and host may be null when the event is
        // sent.
        HostActivity resolveHost = context != null ? ActivityResolver2.resolveHost(context) : null;
        PoiDataResolver.sendPoiEvent(saf, resolveHost, aweme, keyword, eventName);
    }

    /**
     * 地点锚点是否可展示
     */
    public static boolean isAnchorAvailable(Aweme aweme) {
        // A null video is never eligible; otherwise the search-anchor eligibility check decides.
        return aweme != null && SearchAnchorEligibility.canShowSearchAnchor(aweme);
    }
}
