/*
 * Builds SlashRequestParam objects for a POI page's review and video-list requests. Both methods
 * take PoiDetailParams from the host's context when there is one and read its entry info. Each
 * entry-info field becomes null when the host, the context value or the entry info is missing.
 * They send fixed scene values, a poi_review_count of 20, and the caller's cursors and counts as a
 * query map. Source merchant and product ids go in a PoiDetailCustomQueryParam.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

import kotlin.Pair;

public final class PoiSlashRequestBuilder {
    /**
     * str is sent as poi_id, and str2 is passed third to SlashRequestParam. j goes out as
     * amusement_cursor, i as poi_merged_list_count and i2 as has_more_aweme, each through
     * String.valueOf. For example, j=0, i=3, i2=1 give "0", "3" and "1".
     */
    public static SlashRequestParam buildPoiReviewRequest(SlashPageHost slashPageHost, String str, String str2, long j, int i, int i2) {
        PoiDetailParams poiDetailParams = null;
        // createContext is called once per request, and its value is cast to PoiDetailParams, so a
        // value of another type throws.
        ValueHolder27 createContext = slashPageHost != null ? slashPageHost.createContext() : null;
        if (createContext != null) {
            poiDetailParams = (PoiDetailParams) createContext.value;
        }
        // Unlike the video-list request, this map has no poi_review_cursor, has_more_review or
        // post tab and tag codes. It sends null for the search id and both region discovery sub
        // keys.
        return new SlashRequestParam(
                "poi",
                "main",
                str2,
                MapUtilsKt.mapOfPairs(new Pair("poi_id", str),
                        new Pair("group_id", poiDetailParams != null && poiDetailParams.enterInfo != null ? poiDetailParams.enterInfo.getFromGroupId() : null),
                        new Pair("enter_from", poiDetailParams != null && poiDetailParams.enterInfo != null ? poiDetailParams.enterInfo.getEnterFrom() : null),
                        new Pair("ad_click_id", poiDetailParams != null && poiDetailParams.enterInfo != null ? poiDetailParams.enterInfo.getAdClickId() : null),
                        new Pair("poi_review_scene", String.valueOf(LandingTab2.POI_DETAIL_PAGE.getValue())),
                        new Pair("poi_review_count", "20"),
                        new Pair("region_discovery_scene", String.valueOf(RegionDiscoveryScene.SCENE_REGION_POI_DETAIL.getScene())),
                        new Pair("region_discovery_sub_scene", null),
                        new Pair("region_discovery_tab_code", null),
                        new Pair("amusement_cursor", String.valueOf(j)),
                        new Pair("poi_video_list_search_id", null),
                        new Pair("poi_merged_list_count", String.valueOf(i)),
                        new Pair("has_more_aweme", String.valueOf(i2))),
                new PoiDetailCustomQueryParam(poiDetailParams != null && poiDetailParams.enterInfo != null ? poiDetailParams.enterInfo.getSourceMerchantIds() : null,
                        poiDetailParams != null && poiDetailParams.enterInfo != null ? poiDetailParams.enterInfo.getSourceProductIds() : null),
                null
        );
    }

    /**
     * j is sent as poi_review_cursor and j2 as poi_video_list_cursor. str3 is the search id. i, i2
     * and i3 become poi_merged_list_count, has_more_aweme and has_more_review. str4 and str5 are
     * the post tab and tag codes.
     */
    public static SlashRequestParam buildPoiVideoListRequest(SlashPageHost slashPageHost, String str, String str2, long j, long j2, String str3, int i, int i2, int i3, String str4, String str5) {
        PoiDetailParams poiDetailParams = null;
        ValueHolder27 createContext = slashPageHost != null ? slashPageHost.createContext() : null;
        if (createContext != null) {
            poiDetailParams = (PoiDetailParams) createContext.value;
        }
        // Keys shared with the review request carry the same fixed values, so changing a scene
        // value or the count of 20 means editing both methods.
        return new SlashRequestParam(
                "poi",
               "main",
                str2,
                MapUtilsKt.mapOfPairs(
                        new Pair("poi_id", str),
                        new Pair("group_id", poiDetailParams != null && poiDetailParams.enterInfo != null ? poiDetailParams.enterInfo.getFromGroupId() : null),
                        new Pair("enter_from", poiDetailParams != null && poiDetailParams.enterInfo != null ? poiDetailParams.enterInfo.getEnterFrom() : null),
                        new Pair("ad_click_id", poiDetailParams != null && poiDetailParams.enterInfo != null ? poiDetailParams.enterInfo.getAdClickId() : null),
                        new Pair("poi_review_scene", String.valueOf(LandingTab2.POI_DETAIL_PAGE.getValue())),
                        new Pair("poi_review_count", "20"),
                        new Pair("poi_review_cursor", String.valueOf(j)),
                        new Pair("region_discovery_scene", String.valueOf(RegionDiscoveryScene.SCENE_REGION_POI_DETAIL.getScene())),
                        new Pair("region_discovery_sub_scene", null),
                        new Pair("region_discovery_tab_code", null),
                        new Pair("poi_video_list_cursor", String.valueOf(j2)),
                        new Pair("poi_video_list_search_id", str3),
                        new Pair("poi_merged_list_count", String.valueOf(i)),
                        new Pair("has_more_aweme", String.valueOf(i2)),
                        new Pair("has_more_review", String.valueOf(i3)),
                        new Pair("post_tab_code", str4),
                        new Pair("post_tag_code", str5)
                ),
                new PoiDetailCustomQueryParam(poiDetailParams != null && poiDetailParams.enterInfo != null ? poiDetailParams.enterInfo.getSourceMerchantIds() : null,
                        poiDetailParams != null && poiDetailParams.enterInfo != null ? poiDetailParams.enterInfo.getSourceProductIds() : null),
                null
        );
    }

}
