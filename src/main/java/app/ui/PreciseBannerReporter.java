/*
 * Reports banner close and promotion action events for nearby location banners. report chooses by
 * banner type: the GPS card sends a nearby_banner_close event with params for the city id and the
 * location-permission flag, while the precise-GPS promotion hands off to reportAction with CLOSE.
 * reportAction builds a JSON payload with the action, the homepage_nearby entry page and the
 * promotion's per-user show count, read from the popup policy's key-value store, and sends it at
 * once as show_precise_banner.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

import java.util.Map;

import org.json.JSONObject;

public final class PreciseBannerReporter {
    public static final PreciseBannerReporter INSTANCE = new PreciseBannerReporter();

    public static void report(BannerType8 bannerType, PageFinder finder) {
        // Only GPS and PROMOTE_PRECISE_GPS have a case; any other banner type throws, so adding a
        // new BannerType8 value needs its own case here.
        switch(bannerType) {
            case GPS: {
                ParamsBuilder builder = new ParamsBuilder();
                builder.putSanitized("banner_type", "gps_card");
                builder.putSanitized("nearby_tab_city_id", LocationRegionUtils.getCityId());
                builder.putSanitized("enable_location", LocationRegionUtils.getLocationPermissionFlag());
                Map<String, String> params = builder.params;
                // The page finder is wrapped as extra data so that the event is tied to the page
                // it came from.
                PageFinderExtData extData = new PageFinderExtData(finder);
                EventReporter38.INSTANCE.getClass();
                EventReporter38.reportEvent("nearby_banner_close", params, extData);
                return;
            }
            case PROMOTE_PRECISE_GPS: {
                reportAction(PromoteAction.CLOSE, finder);
                return;
            }
            default: {
                throw new NoMatchingBranchException();
            }
        }
    }

    public static void reportAction(PromoteAction action, PageFinder finder) {
        JSONObject params = new JSONObject();
        JsonUtils17.putValue(params, "action_type", action.getValue());
        JsonUtils17.putValue(params, "enter_from", "homepage_nearby");
        KevaPopupPolicy policy = PreciseGpsBannerStrategy.popupPolicy;
        policy.getClass();
        int showIndex = 0;
        try {
            // The key is built per user from the frequency prefix, then _show_count_, then the
            // current user id, so each account reads its own count.
            String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("banner_promote_precise_location_permission_frequency")
                    .append("_show_count_").append(((AccountUserService) ServiceLocator31.get()).getCurUserId()));
            // A key that was never written reads as 0.
            showIndex = policy.keva.getInt(key, 0);
        }
        catch(Exception e) {
            // The show index stays 0 when the stored count can't be read.
        }

        // Stored as a number taken straight from the stored count; for example, a promotion shown
        // three times for this user reports 3.
        JsonUtils17.putValue(params, "show_index", showIndex);
        PageFinderExtData extData = new PageFinderExtData(finder);
        EventReporter38.INSTANCE.getClass();
        EventReporter38.reportEventNow("show_precise_banner", params, extData);
    }
}
