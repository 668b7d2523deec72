/*
 * Sends one leads event report to the /sub/leads/event/report/ endpoint through PcsApi. The
 * request is built from the arguments and the room. The result goes to the shared trace-only
 * success and error consumers.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import webcast.api.sub.LeadsEventReportRequest;

public final class LeadsEventReporter {
   public static final int DEFAULT_VALUE = 0;

   public static void reportLeadsEvent(String secAnchorId, int reportType, int action, Room room, int source) {
      PcsApi api = (PcsApi)ApiServiceLocator.getInstance().getService(PcsApi.class);
      LeadsEventReportRequest request = new LeadsEventReportRequest();
      request.secAnchorId = secAnchorId;
      request.reportType = reportType;
      request.action = action;
      long roomId;
      // Without a room, the request carries the room id 0.
      if (room != null) {
         roomId = room.getId();
      } else {
         roomId = 0L;
      }

      request.roomId = roomId;
      // The scene is SERVICE_PLUS when PinCardPermission allows the room and DEFAULT otherwise;
      // the room itself is passed to the check.
      request.scene = (PinCardPermission.isAllowed(room) ? ReportScene.SERVICE_PLUS : ReportScene.DEFAULT).getValue();
      request.source = source;
      // The call is composed with IoMainSchedulerTransformer before it is wrapped by
      // ApiRequestHelper.request and subscribed to.
      ApiRequestHelper.request(api.leadsEventReport(request).compose(new IoMainSchedulerTransformer<>()), null, "/sub/leads/event/report/", null, 13).subscribe(LeadsEventSuccessConsumer.INSTANCE, LeadsEventErrorConsumer.INSTANCE);
   }
}
