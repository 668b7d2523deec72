/*
 * Sends three nearby-tab analytics events. Each method fills a fresh ParamsBuilder, wraps a page
 * finder in PageFinderExtData and passes the event name and params map to EventReporter38.report.
 * The methods are static and share no state.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.btm.api.model.PageFinder;

import java.util.Map;

public final class NearbyTrackReporter {
    public static final NearbyTrackReporter INSTANCE = new NearbyTrackReporter();

    /**
     * Page finder comes from the fragment; card_type is fixed to location_change_feedback.
     */
    public static void reportLocationFeedback(int nearbyRank, Fragment fragment, String clickItem) {
        ParamsBuilder pb = new ParamsBuilder();
        pb.putSanitized("card_type","location_change_feedback");
        // putInt takes the value first and the key second, the reverse of putSanitized.
        pb.putInt(nearbyRank,"nearby_rank");
        pb.putSanitized("nearby_tab_city_id", LocationUtils.getCityId());
        pb.putSanitized("enable_location",LocationUtils.getLocationPermissionFlag());
        pb.putSanitized("click_item",clickItem);
        EventReporter38 reporter = EventReporter38.INSTANCE;
        Map<String, String> params = pb.params;
        PageFinderExtData pageFinderExtData = new PageFinderExtData(PageFinder.via(fragment));
        reporter.getClass();
        EventReporter38.report("ttls_nearby_functional_card_click", params, pageFinderExtData);
    }

    public static void reportGeoExpansion(String geoExpansionType, long feedAwemeId, PageFinder finder) {
        // A positive feedAwemeId marks a load-more request: 12345 gives is_load_more_request 1,
        // while 0 or any negative id gives 0.
        int isLoadMoreRequest = feedAwemeId > 0L ? 1 : 0;
        ParamsBuilder pb = new ParamsBuilder();
        pb.putSanitized("nearby_tab_city_id",LocationUtils.getCityId());
        pb.putSanitized("enable_location", LocationUtils.getLocationPermissionFlag());
        pb.putSanitized("geo_expansion_type",geoExpansionType);
        pb.putInt(isLoadMoreRequest,"is_load_more_request");
        EventReporter38 reporter = EventReporter38.INSTANCE;
        Map<String, String> params = pb.params;
        PageFinderExtData pageFinderExtData = new PageFinderExtData(finder);
        reporter.getClass();
        EventReporter38.report("ttls_nearby_geo_expansion", params, pageFinderExtData);
    }

    /**
     * Sends only the fallback content type, without the city id and location flag that the other
     * two events carry.
     */
    public static void reportRecallFallback(String fallbackContentType, PageFinder finder) {
        ParamsBuilder pb = new ParamsBuilder();
        pb.putSanitized("fallback_content_type", fallbackContentType);
        EventReporter38 reporter = EventReporter38.INSTANCE;
        Map<String, String> params = pb.params;
        PageFinderExtData pageFinderExtData = new PageFinderExtData(finder);
        reporter.getClass();
        EventReporter38.report("ttls_nearby_recall_fallback_content", params, pageFinderExtData);
    }
}
