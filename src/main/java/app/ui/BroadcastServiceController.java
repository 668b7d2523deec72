/*
 * Starts and stops the live broadcast background service, choosing between BgVideoBroadcastService
 * and BgVideoBroadcastService2. The first service is used only when
 * LiveBroadcastBgServiceOptimizeSetting is off and, when starting, the caller passes no
 * float-window flag, or, when stopping, continue-live is off. Otherwise the work goes to
 * BgVideoBroadcastService2 and BroadcastService2Controller. State reaches the services through
 * their static fields, which are set around the start request, and the analytics event reads those
 * fields. Starting is skipped, and an event is logged, when notifications are disabled.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.bytedance.android.livesdk.broadcast.notification.BgVideoBroadcastService;
import com.bytedance.android.livesdk.broadcast.notification.BgVideoBroadcastService2;
import com.bytedance.android.livesdk.livesetting.other.LiveBroadcastBgServiceOptimizeSetting;
import com.bytedance.android.livesdk.util.GlobalContext;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import org.json.JSONObject;

public final class BroadcastServiceController
{
  /**
   * Builds the same event as BroadcastService2Controller.reportServiceSendEvent, but from
   * BgVideoBroadcastService's static fields.
   */
  public static void reportServiceSendEvent()
  {
    String str;
    if (BgVideoBroadcastService.isBroadcastPreStart) {
      str = "start_live";
    } else {
      str = "swtich_backstage";
    }
    Room room;
    if (BgVideoBroadcastService.isSecondaryRoom) {
      room = (Room)DataChannelGlobal.INSTANCE.getValue(RoomSettingB.class);
    } else {
      room = (Room)DataChannelGlobal.INSTANCE.getValue(RoomSetting.class);
    }
    EventLogBuilder localEventLogBuilder = EventFactory.createEvent("livesdk_front_service_send");
    localEventLogBuilder.setChannelGlobals();
    String liveType = null;
    // A missing room gives the text "null" for anchor_id.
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
    localEventLogBuilder.putValue(BgVideoBroadcastService.notificationEnabled ? 1 : 0, "is_open_push");
    localEventLogBuilder.sendEvent();
  }
  
  /**
   * By their use below, the parameters are the host fragment, the host activity, the paused flag,
   * the secondary-room flag, the pre-start flag and the float-window flag. A true float-window
   * flag forces the BgVideoBroadcastService2 branch.
   */
  public static void startService(Fragment paramFragment, HostActivity paramHostActivity, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4)
  {
    if ((!LiveBroadcastBgServiceOptimizeSetting.INSTANCE.enable()) && (!paramBoolean4))
    {
      // The check result is kept in the static field so reportServiceSendEvent can report it as
      // is_open_push.
      BgVideoBroadcastService.notificationEnabled = new LiveSettingsChecker(paramHostActivity).isNotificationEnabled();
      if (!BgVideoBroadcastService.notificationEnabled)
      {
        // Reported before returning. isSecondaryRoom still holds the value from an earlier call
        // here, because this call sets it only after a start attempt.
        reportServiceSendEvent();
        Logger.logInfo("BgVideoBroadcastService", "notification is disabled");
        return;
      }
      Logger.logInfo("BgVideoBroadcastService", StringBuilderCache.release(StringBuilderCache.obtain().append("startService begin isRunning=").append(BgVideoBroadcastService.isRunning).append(" isStopping=").append(BgVideoBroadcastService.isStopping).append(", isPreStart=").append(paramBoolean3)));
      // A running service is not restarted, and this early return also leaves isLivePaused and
      // isSecondaryRoom unchanged.
      if (BgVideoBroadcastService.isRunning) {
        return;
      }
      Intent localIntent = new Intent(paramHostActivity, BgVideoBroadcastService.class);
      try
      {
        // Written before the start call, so the field is set whichever start path runs and even if
        // that path throws.
        BgVideoBroadcastService.activityClassName = paramHostActivity.getClass().getName();
        // API levels 26 to 30 (Android 8.0 to 11) use the foreground-service start, and all other
        // levels go through startServiceHook.
        if ((Build.VERSION.SDK_INT >= 26) && (Build.VERSION.SDK_INT < 31))
        {
          if (Build.VERSION.SDK_INT >= 26) {
            ReceiverCompat.startForegroundServiceCompat(paramHostActivity, localIntent);
          } else {
            ViewUtils.startServiceLegacy(paramHostActivity, localIntent);
          }
        }
        else {
          ApiCallHooks.startServiceHook(paramHostActivity, localIntent, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD/IJh/lucBOiiryHprqpoLc3lCGKSJuEpmuCAOU8l+8HrUkv8A==", null));
        }
        // Reached only when the start call did not throw, so a failed start leaves isRunning false
        // and a later call can try again.
        BgVideoBroadcastService.isRunning = true;
        BgVideoBroadcastService.isBroadcastPreStart = paramBoolean3;
        DataChannelOwner localOwner = DataChannelFragmentFinder.findDataChannelByContext(paramHostActivity);
        BgVideoBroadcastService.dataChannel = localOwner != null ? localOwner.provideDataChannel() : null;
        BgVideoBroadcastService.fragment = paramFragment;
      }
      catch (Throwable localThrowable)
      {
        // Failures are reported with the throwable's message and logged, but not rethrown, so the
        // caller carries on normally.
        JSONObject localJSONObject = new JSONObject();
        JsonUtils.putJson("error_code", localThrowable.getMessage(), localJSONObject);
        ErrorReporter.report("ttlive_video_broadcast_service_start_error", 1, localJSONObject);
        Logger.logError("BgVideoBroadcastService", localThrowable);
      }
      // These two flags are written whether or not the start succeeded.
      BgVideoBroadcastService.isLivePaused = paramBoolean1;
      BgVideoBroadcastService.isSecondaryRoom = paramBoolean2;
      Logger.logInfo("BgVideoBroadcastService", "startService end");
      return;
    }
    BgVideoBroadcastService2.notificationEnabled = new LiveSettingsChecker(paramHostActivity).isNotificationEnabled();
    if (!BgVideoBroadcastService2.notificationEnabled)
    {
      BroadcastService2Controller.reportServiceSendEvent();
      Logger.logInfo("BgVideoBroadcastService2", "notification is disabled");
      return;
    }
    // isFloatWindowStart only moves from false to true here; once it is set, a later call with
    // paramBoolean4 false keeps it true.
    if (!BgVideoBroadcastService2.isFloatWindowStart) {
      BgVideoBroadcastService2.isFloatWindowStart = paramBoolean4;
    }
    Logger.logInfo("BgVideoBroadcastService2", "startService begin isRunning=" + BgVideoBroadcastService2.isRunning + " isStopping=" + BgVideoBroadcastService2.isStopping + ", isPreStart=" + paramBoolean3);
    // As in the first branch, a running service is not restarted and the flags below stay as they
    // were.
    if (BgVideoBroadcastService2.isRunning) {
      return;
    }
    Intent localIntent = new Intent(paramHostActivity, BgVideoBroadcastService2.class);
    try
    {
      BgVideoBroadcastService2.mainActivityClassName = paramHostActivity.getClass().getName();
      if ((Build.VERSION.SDK_INT >= 26) && (Build.VERSION.SDK_INT < 31))
      {
        if (Build.VERSION.SDK_INT >= 26) {
          ReceiverCompat.startForegroundServiceCompat(paramHostActivity, localIntent);
        } else {
          ViewUtils.startServiceLegacy(paramHostActivity, localIntent);
        }
      }
      else {
        ApiCallHooks.startServiceHook(paramHostActivity, localIntent, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD/IJh/lucBOiiryHprqpoLc3lCGKSJuEpmuCAOU8l+8HrUkv8Pc=", null));
      }
      // Set only after a start call that did not throw.
      BgVideoBroadcastService2.isRunning = true;
      BgVideoBroadcastService2.isPreStart = paramBoolean3;
      DataChannelOwner localOwner = DataChannelFragmentFinder.findDataChannelByContext(paramHostActivity);
      BgVideoBroadcastService2.dataChannel = localOwner != null ? localOwner.provideDataChannel() : null;
      BgVideoBroadcastService2.hostFragment = paramFragment;
    }
    catch (Throwable localThrowable)
    {
      JSONObject localJSONObject = new JSONObject();
      JsonUtils.putJson("error_code", localThrowable.getMessage(), localJSONObject);
      ErrorReporter.report("ttlive_video_broadcast_service_start_error", 1, localJSONObject);
      Logger.logError("BgVideoBroadcastService2", localThrowable);
    }
    // Written even after a failed start, as in the first branch.
    BgVideoBroadcastService2.isPaused = paramBoolean1;
    BgVideoBroadcastService2.useSecondaryRoom = paramBoolean2;
    Logger.logInfo("BgVideoBroadcastService2", "startService end");
  }
  
  public static void stopService(boolean paramBoolean)
  {
    // The first service's stop runs only when both the optimize setting and continue-live are off;
    // otherwise the second service's stop runs instead.
    if ((!LiveBroadcastBgServiceOptimizeSetting.INSTANCE.enable()) && (!FloatWindowUtils.isContinueLiveEnabled()))
    {
      Logger.logInfo("BgVideoBroadcastService", StringBuilderCache.release(StringBuilderCache.obtain().append("stopService begin isRunning=").append(BgVideoBroadcastService.isRunning).append(" isStopping=").append(BgVideoBroadcastService.isStopping)));
      Context localContext = GlobalContext.getApplicationContext();
      if ((BgVideoBroadcastService.isRunning) && (localContext != null))
      {
        // Unlike BroadcastService2Controller.stopService, this service is stopped only when
        // paramBoolean is true. With isRunning true and paramBoolean false, the method only logs
        // "stopService end".
        if (paramBoolean)
        {
          BgVideoBroadcastService.isStopping = true;
          try
          {
            localContext.stopService(new Intent(localContext, BgVideoBroadcastService.class));
          }
          catch (Exception localException)
          {
            Logger.logError("BgVideoBroadcastService", localException);
          }
        }
        Logger.logInfo("BgVideoBroadcastService", "stopService end");
        return;
      }
      Logger.logInfo("BgVideoBroadcastService", "stopService return");
      return;
    }
    BroadcastService2Controller.stopService(paramBoolean);
  }
}
