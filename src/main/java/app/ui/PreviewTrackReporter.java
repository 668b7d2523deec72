/*
 * Builds the common tracking parameters for the preview page from the current user and the layout
 * session, and reports auto-invite setting events with those parameters attached.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class PreviewTrackReporter {
   public static final int DEFAULT_VALUE = 0;

   /**
    * Returns four string entries, and each missing source falls back to a default instead of
    * failing. With no user and no layout session, the map is anchor_id "0", panel_layout_type "",
    * layout_id "" and layout_key "".
    */
   public static Map getPreviewTrackParams() {
      // Stays 0 when there is no session or no current user.
      long id = 0L;
      UserSession session = UserService.getInstance().user();
      if (session != null) {
         CurrentUser2 currentUser = session.getCurrentUser();
         if (currentUser != null) {
            id = currentUser.getId();
         }
      }

      LayoutInfoHolder holder = ServiceLocator
         .getInstance()
         .getLayoutInfoHolder();
      LayoutSession layoutSession;
      if (holder != null) {
         layoutSession = holder.getLayoutSession();
      } else {
         layoutSession = null;
      }

      String layoutKey = "";
      String layoutId = "";
      Object panelType;
      if (layoutSession != null) {
         // The panel type goes into the map through toString, so any object type works here.
         panelType = layoutSession.getPanelType();
         String value = layoutSession.layoutId;
         layoutId = value;
         if (value == null) {
            layoutId = "";
         }

         value = layoutSession.layoutKey;
         layoutKey = value;
         if (value == null) {
            layoutKey = "";
         }
      } else {
         // An empty string stands in for the panel type so that the later toString call always has
         // an object.
         panelType = "";
      }

      Pair[] pairs = new Pair[4];
      String anchorId = String.valueOf(id);
      pairs[0] = new Pair<>("anchor_id", anchorId);
      pairs[1] = new Pair<>("panel_layout_type", panelType.toString());
      pairs[2] = new Pair<>("layout_id", layoutId);
      pairs[3] = new Pair<>("layout_key", layoutKey);
      return MapUtilsKt.mapOfPairs(pairs);
   }

   /**
    * Creates the event, adds the action type and the shared preview parameters, adds the guest
    * list, then commits; commit comes last so that every value is included.
    */
   public static void reportAutoInviteSetting(String actionType, List<String> guests) {
      EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_multi_auto_invite_setting_page");
      builder.putValue(actionType, "action_type");
      builder.putAllParams(getPreviewTrackParams());
      String guestsString = null;
      if (guests != null) {
         // Joins with commas, so ["a","b"] gives "a,b"; a null list leaves the value null.
         guestsString = ListUtils17.joinToString(guests, ",", null, null, null, 62);
      }

      builder.putValue(guestsString, "invite_guest_list");
      builder.commit();
   }
}
