/*
 * Reports a profile banner dismissal as an analytics event, combining the caller's dismiss method
 * with three fixed context values.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BannerDismissTracker {

  public static final BannerDismissTracker INSTANCE = new BannerDismissTracker();

  public static void trackDismiss(String dismissMethod) {
    // A LinkedHashMap keeps the parameters in the order they are put.
    Map<String, String> map = new LinkedHashMap<>();
    map.put("dismiss_method", dismissMethod);
    map.put("enter_from", "profile_page");
    map.put("position", "bottom_bar");
    map.put("campaign_id", "badge");
    EventTracker.trackEventAll("effect_designer_profile_banner_dismiss", map);
  }
}
