/*
 * Reports a click on a mask layer as the event livesdk_mask_layer_click. The parameters are the
 * entry source, a fixed enter method, the anchor and room ids, the action type and the clicked
 * icon. A null room sends nothing. The event is also dropped without any error if the outer live
 * service, its live service or the event builder is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.HashMap;

public final class MaskLayerClickTracker {
  public static final void trackClick(
      LiveRoomStruct room, String enterFrom, String clickIcon, String actionType) {
    if (room != null) {
      HashMap<String, String> params = new HashMap<>();
      params.put("enter_from_merge", enterFrom);
      params.put("enter_method", "live_cell");
      User owner = room.owner;
      String anchorId;
      // A missing owner or uid gives an empty anchor_id instead of leaving the key out.
      if (owner == null || (anchorId = owner.getUid()) == null) {
        anchorId = "";
      }
      params.put("anchor_id", anchorId);
      params.put("room_id", String.valueOf(room.id));
      params.put("action_type", actionType);
      params.put("click_icon", clickIcon);
      ILiveOuterService service = ServiceManager.get().getService(ILiveOuterService.class);
      if (service != null) {
        LiveService liveService = service.getLiveService();
        if (liveService != null) {
          EventBuilder builder = liveService.createEventBuilder("livesdk_mask_layer_click");
          if (builder != null) {
            builder.withParams(params);
            builder.send();
          }
        }
      }
    }
  }
}
