/*
 * Builds a single DeSkipCertForLbsModel once, at class load, from a fixed list of string
 * identifiers and exposes it as a shared constant.
 */
package app.ui;

import com.ss.android.ugc.tiktok.location.config.DeSkipCertForLbsModel;

// LbsCertSkipConfig: skip cert for LBS permissions
public final class LbsCertSkipConfig {
    /**
     * Assigned exactly once in the static initializer; because it is final it cannot be replaced,
     * so every reader sees the same model instance.
     */
    public static final DeSkipCertForLbsModel INSTANCE;

    static {
        // The strings go through ListUtils.asList in declaration order, 28 entries in all; adding
        // or removing an identifier means editing this array, and near-duplicates that differ only
        // by a suffix such as a version or a cache duration are separate entries.
        INSTANCE = new DeSkipCertForLbsModel(ListUtils.asList(new String[]{
            "bpea-revisit-poi_locate_android",
            "bpea-poi_quiz_request_location",
            "bpea-location_fyp_gps_fetch_10_min_cache",
            "bpea-poi_map_mode_fetch_cache_location",
            "bpea-poi_map_mode_fetch_location_in_find_places_nearby",
            "bpea-nearby_region_list_show",
            "bpea-nearby_roaming_current_region_try_location",
            "bpea-poi_detail_page_no_regional_get_location",
            "bpea-poi_publish_extension_fetcher_location",
            "bpea-poi_search_empty_search_client_rank",
            "bpea-poi_video_record_fetch_location_two_for_scene_no_cache",
            "bpea-publish_recommond_poi_preload_android_location",
            "bpea-config-claim-poi_poi_claim_poi_locate_android",
            "bpea-user_claim_poi_auto_locate_android",
            "bpea-user_claim_poi_manual_locate_android",
            "bpea-location_fyp_gps_fetch_15_min_cache",
            "bpea-location_fyp_gps_fetch_5_min_cache",
            "bpea-poi_search_recommend_client_rank",
            "bpea-poi_search_fetcher_location",
            "bpea-sticker_effect_guitar_fetch_guitar_cache_time_v3",
            "bpea-sticker_effect_guitar_fetch_guitar_immediately_v2",
            "bpea-nearby_fetch_location_when_inapp_status_change",
            "bpea-nearby_fetch_location_when_inapp_status_change_v2",
            "bpea-nearby_request_location_unnecessary_by_popup_manager_two",
            "bpea-nearby_request_location_unnecessary_by_popup_manager_v3",
            "bpea-nearby_request_location_unnecessary_two",
            "bpea-nearby_request_location_unnecessary_v3",
            "bpea-nearby_tab_fetch_location_when_entering_v2"
        }));
    }
}
