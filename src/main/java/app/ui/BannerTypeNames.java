/*
 * Maps each of the four Nearby banner entry states to the banner_type string used in tracking
 * events, and throws NoWhenBranchException for any other state.
 */
package app.ui;

/**
 * Nearby 页 banner 类型 → 埋点用的 banner_type 字符串。
 */
public final class BannerTypeNames {

 public static final String typeName(NearbyEntryState bannerType) {
  switch (bannerType) {
   case GPS_SUPPORTED_REGIONS: {
    return "open_gps";
   }
   case NON_GPS_SUPPORTED_REGIONS: {
    return "gps_ineligible";
   }
   case FIRST_ENTER_INTRO: {
    return "nearby_intro";
   }
   case CONTENT_INSUFFICIENT: {
    return "explore_regions";
   }
   // A null argument never gets here, because switching on a null enum throws NullPointerException
   // first.
   default: throw new NoWhenBranchException();
  }
 }
}
