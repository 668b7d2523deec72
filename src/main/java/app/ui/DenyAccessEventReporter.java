/*
 * Sends two analytics events. One records a click on the access-denied prompt, tagged with
 * creation and entry data from the video context; the other records a settings action with a type
 * and a status.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class DenyAccessEventReporter {
   public static final DenyAccessEventReporter INSTANCE = new DenyAccessEventReporter();

   /**
    * context and its creativeInfo must be non-null, because they are read before any event is
    * sent.
    */
   public static final void reportDenyAccessClick(ShortVideoContext context, String type) {
      EventParams7 params = new EventParams7();
      params.putString("creation_id", context.creativeInfo.getCreationId());
      params.putString("shoot_way", context.shootWay);
      params.putString("enter_from", "video_shoot_page");
      params.putString("from_page", context.enterFrom);
      params.putString("page_type", "shoot_page");
      params.putString("type", type);
      EventTracker43.trackEventAll("deny_access_page_click_setting", params.params);
   }

   public static final void reportGoToSettingsAction(String type, String status) {
      EventParams7 params = new EventParams7();
      params.putString("type", type);
      params.putString("status", status);
      EventTracker43.trackEventAll("go_to_settings_action", params.params);
   }
}
