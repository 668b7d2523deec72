/*
 * Acts as a callback that finishes a room-enter request: each dispatchType selects one of three
 * handlers that do the same work, marking the enter end, logging a duration event, posting the
 * result to an optional Handler and reporting through RoomManager.reportEnterError. The handlers
 * differ only in the trace label and the message code posted, 4 for types 0 and 1 and 56 for type
 * 2. Fields are set once in the constructor and read by the static handlers; startTime must be a
 * System.currentTimeMillis value for the duration to be correct.
 */
package Y;

import X.Consumer2;
import X.EnterParams4;
import X.EventLogBuilder;
import X.EventTracker8;
import X.LiveEventFactory;
import X.RoomManager;
import X.TraceLogger;
import X.ViewUtils5;

import android.os.Handler;
import android.os.Message;

import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting;

public class RoomEnterConsumer implements Consumer2 {
   public long roomId;
   public long startTime;
   public String sceneName;
   public Object handler;
   public Object manager;
   public String traceId;
   public final int dispatchType;


    public RoomEnterConsumer(RoomManager manager, long roomId, long startTime, String sceneName, Handler handler, String traceId, int dispatchType) {
      this.dispatchType = dispatchType;
      this.manager = manager;
      this.roomId = roomId;
      this.startTime = startTime;
      this.sceneName = sceneName;
      this.handler = handler;
      this.traceId = traceId;
   }

   @Override
   public final void accept(Object response) {
      int type = this.dispatchType;
      if (type == 1) {
         handleEnterRoom((RoomEnterConsumer) this, response);
         return;
      }
      if (type == 0) {
         handleEnterRoomPatch((RoomEnterConsumer) this, response);
         return;
      }
      // Any type other than 0, 1 or 2 is ignored.
      if (type == 2) {
         handleEnterRoomLite((RoomEnterConsumer) this, response);
      }
   }

   public static final void handleEnterRoomPatch(RoomEnterConsumer consumer, Object result) {
      // Every field is copied to a local up front; the handler may be null and is checked before
      // use.
      final RoomManager manager = (RoomManager) consumer.manager;
      final long roomId = consumer.roomId;
      final long startTime = consumer.startTime;
      final String sceneName = consumer.sceneName;
      Handler handler = (Handler) consumer.handler;
      final String traceId = consumer.traceId;


      TraceLogger.begin("RoomManager@6c79.enterRoomWithPatch$3L");
      // The enter-end mark is set before the duration is measured, and EventTracker8.finish runs
      // only after logging and posting.
      EventTracker8.markEvent(roomId, "live_room_enter_end");
      // Duration is wall-clock time since startTime; for example startTime 1000 and now 1450 give
      // 450, logged as the string "450".
      long costTime = System.currentTimeMillis() - startTime;
      EventLogBuilder eventLogBuilder = LiveEventFactory.create("livesdk_room_enter_interface_duration", LiveLogSampleConfigSetting.getSAMPLE_0());
      eventLogBuilder.setScene(sceneName);
      // Status and without_stream are logged as "0" on this path whatever the result holds.
      eventLogBuilder.putValue("0", "status");
      eventLogBuilder.putValue(roomId, "room_id");
      eventLogBuilder.putValue("0", "without_stream");
      eventLogBuilder.putValue(String.valueOf(costTime), "duration");
      // When isBuriedField is false for the event name, channel globals are attached and the event
      // is logged once; otherwise the enter parameters from EnterParams4 are added and the event
      // goes through dispatchEvent, startEvent and reportEvent in that order.
      if (!BuriedFieldReductionSetting.INSTANCE.isBuriedField(eventLogBuilder.getEventName())) {
         eventLogBuilder.setChannelGlobals();
         eventLogBuilder.eventLogger();
      } else {
         eventLogBuilder.putValue(EnterParams4.INSTANCE.getLogPb(), "log_pb");
         eventLogBuilder.putValue(EnterParams4.INSTANCE.getRequestId(), "request_id");
         eventLogBuilder.putValue(EnterParams4.INSTANCE.getLiveType(), "live_type");
         eventLogBuilder.putValue(EnterParams4.INSTANCE.getActionType(), "action_type");
         eventLogBuilder.dispatchEvent();
         eventLogBuilder.startEvent();
         eventLogBuilder.reportEvent();
      }
      // The result is posted as message code 4 with the result in obj, so the receiving handler
      // must handle that code.
      if (handler != null) {
         Message msg = handler.obtainMessage(4);
         msg.obj = (Object) result;
         ViewUtils5.sendMessage(handler, msg);
      }
      EventTracker8.finish(roomId);
      // reportEnterError runs on every path with the result and the same measured cost that was
      // logged.
      manager.reportEnterError(roomId, (Object) result, costTime, traceId);
      TraceLogger.end("RoomManager@6c79.enterRoomWithPatch$3L");
    }

    public static final void handleEnterRoom(RoomEnterConsumer consumer, Object result) {
        final RoomManager manager = (RoomManager) consumer.manager;
        final long roomId = consumer.roomId;
        final long startTime = consumer.startTime;
        final String sceneName = consumer.sceneName;
        Handler handler = (Handler) consumer.handler;
        final String traceId = consumer.traceId;


        // Same steps as handleEnterRoomPatch, differing only in this trace label; both post
        // message code 4.
        TraceLogger.begin("RoomManager@6c79.enterRoom$3L");
        EventTracker8.markEvent(roomId, "live_room_enter_end");
        long costTime = System.currentTimeMillis() - startTime;
        EventLogBuilder eventLogBuilder = LiveEventFactory.create("livesdk_room_enter_interface_duration", LiveLogSampleConfigSetting.getSAMPLE_0());
        eventLogBuilder.setScene(sceneName);
        eventLogBuilder.putValue("0", "status");
        eventLogBuilder.putValue(roomId, "room_id");
        eventLogBuilder.putValue("0", "without_stream");
        eventLogBuilder.putValue(String.valueOf(costTime), "duration");
        if (!BuriedFieldReductionSetting.INSTANCE.isBuriedField(eventLogBuilder.getEventName())) {
            eventLogBuilder.setChannelGlobals();
            eventLogBuilder.eventLogger();
        } else {
            eventLogBuilder.putValue(EnterParams4.INSTANCE.getLogPb(), "log_pb");
            eventLogBuilder.putValue(EnterParams4.INSTANCE.getRequestId(), "request_id");
            eventLogBuilder.putValue(EnterParams4.INSTANCE.getLiveType(), "live_type");
            eventLogBuilder.putValue(EnterParams4.INSTANCE.getActionType(), "action_type");
            eventLogBuilder.dispatchEvent();
            eventLogBuilder.startEvent();
            eventLogBuilder.reportEvent();
        }
        if (handler != null) {
            Message msg = handler.obtainMessage(4);
            msg.obj = (Object) result;
            ViewUtils5.sendMessage(handler, msg);
        }
        EventTracker8.finish(roomId);
        manager.reportEnterError(roomId, (Object) result, costTime, traceId);
        TraceLogger.end("RoomManager@6c79.enterRoom$3L");
  }

   public static final void handleEnterRoomLite(RoomEnterConsumer consumer, Object result) {
      final RoomManager manager = (RoomManager) consumer.manager;
      final long roomId = consumer.roomId;
      final long startTime = consumer.startTime;
      final String sceneName = consumer.sceneName;
      Handler handler = (Handler) consumer.handler;
      final String traceId = consumer.traceId;


      // Same steps as the other two handlers apart from this trace label and the message code
      // posted.
      TraceLogger.begin("RoomManager@6c79.enterRoomLite$3L");
      EventTracker8.markEvent(roomId, "live_room_enter_end");
      long costTime = System.currentTimeMillis() - startTime;
      EventLogBuilder eventLogBuilder = LiveEventFactory.create("livesdk_room_enter_interface_duration", LiveLogSampleConfigSetting.getSAMPLE_0());
      eventLogBuilder.setScene(sceneName);
      eventLogBuilder.putValue("0", "status");
      eventLogBuilder.putValue(roomId, "room_id");
      eventLogBuilder.putValue("0", "without_stream");
      eventLogBuilder.putValue(String.valueOf(costTime), "duration");
      if (!BuriedFieldReductionSetting.INSTANCE.isBuriedField(eventLogBuilder.getEventName())) {
         eventLogBuilder.setChannelGlobals();
         eventLogBuilder.eventLogger();
      } else {
         eventLogBuilder.putValue(EnterParams4.INSTANCE.getLogPb(), "log_pb");
         eventLogBuilder.putValue(EnterParams4.INSTANCE.getRequestId(), "request_id");
         eventLogBuilder.putValue(EnterParams4.INSTANCE.getLiveType(), "live_type");
         eventLogBuilder.putValue(EnterParams4.INSTANCE.getActionType(), "action_type");
         eventLogBuilder.dispatchEvent();
         eventLogBuilder.startEvent();
         eventLogBuilder.reportEvent();
      }
      if (handler != null) {
         // The lite path posts code 56 instead of 4.
         Message msg = handler.obtainMessage(56);
         msg.obj = (Object) result;
         ViewUtils5.sendMessage(handler, msg);
      }
      EventTracker8.finish(roomId);
      manager.reportEnterError(roomId, (Object) result, costTime, traceId);
      TraceLogger.end("RoomManager@6c79.enterRoomLite$3L");
   }
}
