/*
 * Static helpers for BgVideoBroadcastService2. One logs a livesdk_front_service_send analytics
 * event built from the service's static flags and the current room; the other stops the service
 * when it is running. Both read and write the service's static fields, which
 * BroadcastServiceController.startService sets.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import com.bytedance.android.livesdk.broadcast.notification.BgVideoBroadcastService2;
import com.bytedance.android.livesdk.util.GlobalContext;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public final class BroadcastService2Controller
{
  public static void reportServiceSendEvent()
  {
    String str;
    if (BgVideoBroadcastService2.isPreStart) {
      str = "start_live";
    } else {
      str = "swtich_backstage";
    }
    Room room;
    // useSecondaryRoom picks which data channel key supplies the room, and either lookup may
    // return null.
    if (BgVideoBroadcastService2.useSecondaryRoom) {
      room = (Room)DataChannelGlobal.INSTANCE.getValue(RoomSettingB.class);
    } else {
      room = (Room)DataChannelGlobal.INSTANCE.getValue(RoomSetting.class);
    }
    EventLogBuilder localEventLogBuilder = EventFactory.createEvent("livesdk_front_service_send");
    localEventLogBuilder.setChannelGlobals();
    String liveType = null;
    // With no room, String.valueOf receives a null Long and records the text "null"; room_id and
    // live_type are then null.
    localEventLogBuilder.putValue(String.valueOf(room != null ? Long.valueOf(room.getOwnerUserId()) : null), "anchor_id");
    localEventLogBuilder.putValue(room != null ? room.getIdStr() : null, "room_id");
    localEventLogBuilder.putValue(str, "send_reason");
    if (room != null)
    {
      LiveMode streamType = room.getStreamType();
      if (streamType != null) {
        liveType = LiveTypeMapper.map(streamType);
      }
    }
    localEventLogBuilder.putValue(liveType, "live_type");
    // Reports the notification check that startService stored, as 1 or 0.
    localEventLogBuilder.putValue(BgVideoBroadcastService2.notificationEnabled ? 1 : 0, "is_open_push");
    localEventLogBuilder.sendEvent();
  }
  
  public static void stopService(boolean paramBoolean)
  {
    Logger.logInfo("BgVideoBroadcastService2", StringBuilderCache.release(StringBuilderCache.obtain().append("stopService begin isRunning=").append(BgVideoBroadcastService2.isRunning).append(" isStopping=").append(BgVideoBroadcastService2.isStopping)));
    Context localContext = GlobalContext.getApplicationContext();
    if ((BgVideoBroadcastService2.isRunning) && (localContext != null))
    {
      // A running service started with the float window is left alone unless the caller forces the
      // stop. For example, isRunning true, isFloatWindowStart true and paramBoolean false only log
      // "stopService end".
      if ((paramBoolean) || (!BgVideoBroadcastService2.isFloatWindowStart))
      {
        // Set before the stop request so the flag is already up while the service shuts down; it
        // stays set even if stopService throws.
        BgVideoBroadcastService2.isStopping = true;
        try
        {
          localContext.stopService(new Intent(localContext, BgVideoBroadcastService2.class));
        }
        catch (Exception localException)
        {
          Logger.logError("BgVideoBroadcastService2", localException);
        }
      }
      Logger.logInfo("BgVideoBroadcastService2", "stopService end");
      return;
    }
    Logger.logInfo("BgVideoBroadcastService2", "stopService return");
  }
}
