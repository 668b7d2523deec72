/*
 * Sends the nearby_banner_show and nearby_banner_click tracking events for a Nearby banner. Both
 * methods fill the same four common fields: the banner type name from BannerTypeNames, plus the
 * location permission flag, the tab city id and the device/tab-city relationship from
 * LocationRegionUtils. They then pass the params map and a wrapped page finder to
 * NearbyEventReporter.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

/**
 * Nearby 页 banner 的展示与点击埋点。
 *
 * <p>公共字段（banner_type / enable_location / nearby_tab_city_id /
 * device_tabcity_location_relationship）由本类统一拼装。
 */
public final class NearbyBannerTracker {

 public static final NearbyBannerTracker instance = new NearbyBannerTracker();

 /** banner 展示时上报。 */
 public static void reportBannerShow(NearbyEntryState bannerType, PageFinder pageFinder) {
  ParamsBuilder params = new ParamsBuilder();
     // typeName throws for a state outside its four cases, so no show event is sent for such a
     // state.
     params.putSanitized("banner_type", BannerTypeNames.typeName(bannerType));
     params.putSanitized("enable_location", LocationRegionUtils.getLocationPermissionFlag());
     params.putSanitized("nearby_tab_city_id", LocationRegionUtils.getNearbyTabCityId());
     params.putSanitized("device_tabcity_location_relationship", LocationRegionUtils.getDeviceTabCityLocationRelationship());
  NearbyEventReporter.reportBdtrackerEvent("nearby_banner_show", params.param, new PageFinderWrapper(pageFinder));
 }

 /**
  * banner 交互埋点：isClick 为 true 时 action 为 click_button，否则为 close。
  */
 public static void reportBannerClick(
   NearbyEntryState bannerType,
   boolean isClick,
   PageFinder pageFinder) {
  ParamsBuilder params = new ParamsBuilder();
     params.putSanitized("banner_type", BannerTypeNames.typeName(bannerType));
     params.putSanitized("enable_location", LocationRegionUtils.getLocationPermissionFlag());
     params.putSanitized("nearby_tab_city_id", LocationRegionUtils.getNearbyTabCityId());
     params.putSanitized("device_tabcity_location_relationship", LocationRegionUtils.getDeviceTabCityLocationRelationship());
     // With isClick false the action is close, so a dismissal is reported through the same click
     // event.
     params.putSanitized("action", isClick ? "click_button" : "close");
  NearbyEventReporter.reportBdtrackerEvent("nearby_banner_click", params.param, new PageFinderWrapper(pageFinder));
 }
}
