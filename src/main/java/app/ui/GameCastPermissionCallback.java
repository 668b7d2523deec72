/*
 * A permission callback for the game-cast screens, where kind chooses how a permission result or a
 * cancellation is handled. Kind 0 serves a wired-cast fragment: it starts the cast on a grant, and
 * otherwise shows a hint and clears the fragment's pending flag. Kind 1 serves a wireless-cast
 * fragment and records a denial in the global cast data channel. Kind 2 forwards each result to a
 * two-argument function, and kind 3 broadcasts the end of a notification request and then sends an
 * analytics event. The target is cast to a different type for each kind, so it must match the kind
 * passed to the constructor.
 */
package app.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.android.livesdk.dataChannel.LiveCastChannel;
import com.bytedance.android.livesdk.game.broadcast.mirror.GameCast;
import com.bytedance.android.livesdk.game.broadcast.mirror.GameCastWiredFragmentV2;
import com.bytedance.android.livesdk.game.broadcast.mirror.GameCastWirelessFragmentV2;
import com.bytedance.android.livesdk.game.chatroom.ui.GameBroadcastFragment;
import com.bytedance.android.livesdk.util.GlobalContext;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function2;

public class GameCastPermissionCallback implements PermissionCallback2 {
   public final int kind;
   public Object target;

   public GameCastPermissionCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final void onWiredPermissionResult(GameCastPermissionCallback callback, PermissionResult2... results) {
      // Only the first result decides the outcome, and any further results are ignored.
      PermissionState state = ArrayUtils.first(results).state;
      Logger20.info("GameCastWiredFragment",
            StringBuilderCache.build(StringBuilderCache.obtain().append("notification permissions resultType").append(state)));
      if (state == PermissionState.GRANTED) {
         WiredCastManager.startWiredCast((GameCastWiredFragmentV2) callback.target);
         return;
      }
      // On denial the hint text is set before the fragment's denial handler runs, and then
      // castPending is cleared.
      TextView hintView = ((GameCastWiredFragmentV2) callback.target).hintView;
      if (hintView != null) {
         hintView.setText(DisplayUtils3.getStringResource(R.string.pju));
      }
      ((GameCastWiredFragmentV2) callback.target).onPermissionDenied();
      ((GameCastWiredFragmentV2) callback.target).castPending = false;
   }

   public static final void onWirelessPermissionResult(GameCastPermissionCallback callback, PermissionResult2... results) {
      DataChannelGlobal global = DataChannelGlobal.instance;
      // The channel state is read before the result is examined, so the check below sees the value
      // from before this callback.
      Object castState = global.get(LiveCastChannel.class);
      PermissionState state = ArrayUtils.first(results).state;
      Logger20.info("GameCastFragment",
            StringBuilderCache.build(StringBuilderCache.obtain().append("notification permissions resultType").append(state)));
      if (state == PermissionState.GRANTED) {
         Logger20.info("GameCastFragment", "notification permissions is granted");
         GameCast.startWirelessCast((GameCastWirelessFragmentV2) callback.target);
         return;
      }
      DataChannelEvent permissionError = DataChannelEvent.NOTIFICATION_PERMISSIONS_ERROR;
      // A repeated denial opens the permission guide instead of reporting the error again
      if (castState == permissionError) {
         PermissionChecker5.showPermissionGuide(((GameCastWirelessFragmentV2) callback.target).getActivity());
      } else {
         // Storing the error event here is what sends a second denial down the guide branch above.
         global.put(LiveCastChannel.class, permissionError);
      }
   }

   public static final void dispatchPermissionResults(GameCastPermissionCallback callback, PermissionResult2... results) {
      Function2 listener = (Function2) callback.target;
      for (PermissionResult2 result : results) {
         // Each result is passed as permission then state, in array order.
         listener.invoke(result.permission, result.state);
      }
   }

   public static final void onNotificationApplyResult(GameCastPermissionCallback callback, PermissionResult2... results) {
      // The end-of-request broadcast is sent before any check, so it goes out even when results is
      // empty.
      LocalBroadcastManager.getInstance(GlobalContext.getApplicationContext())
            .LIZJ(new Intent("bytedance.android.livesdk.chatroom.ui.intent.filter.SERVICE_REQUEST_POST_NOTIFICATION_END"));
      // The flag starts at 1 and drops to 0 for any first-result state other than GRANTED; for
      // example, a denial logs is_notification_authorized as 0.
      int authorized = 1;
      if (results.length == 0) {
         Logger20.log("notification permissions apply results isEmpty on start state");
         // An empty results array is logged and the analytics event is not sent.
         return;
      }
      PermissionState state = ArrayUtils.first(results).state;
      Logger20.log(StringBuilderCache.build(StringBuilderCache.obtain().append("notification permissions apply resultType(").append(state)
            .append(") on start state")));
      if (state != PermissionState.GRANTED) {
         authorized = 0;
      }

      EventLogBuilder event = LiveEventFactory.createEvent("livesdk_mobile_gaming_notification_allow");
      // putValue takes the value first and the key second.
      event.putValue(((GameBroadcastFragment) callback.target).getRoomId(), "room_id");
      event.putValue("after_living", "pop_up_scene");
      event.putValue(authorized, "is_notification_authorized");
      event.send();
   }

   public static final void onCanceledWired(GameCastPermissionCallback callback) {
      TextView hintView = ((GameCastWiredFragmentV2) callback.target).hintView;
      if (hintView != null) {
         hintView.setText(DisplayUtils3.getStringResource(R.string.pju));
      }
      Logger20.info("GameCastWiredFragment", "notification permissions onCanceled");
   }

   public static final void onCanceledWireless(GameCastPermissionCallback callback) {
      Logger20.info("GameCastFragment", "notification permissions onCanceled");
      // A cancel publishes the same error event as a first denial, so a later denial opens the
      // permission guide.
      DataChannelGlobal.instance.put(LiveCastChannel.class, DataChannelEvent.NOTIFICATION_PERMISSIONS_ERROR);
   }

   public static final void onCanceledNoop(GameCastPermissionCallback callback) {
   }

   public static final void onCanceledApply(GameCastPermissionCallback callback) {
      Logger20.log("notification permissions apply onCanceled on start state");
   }

   @Override
   public final void onPermissionResult(PermissionResult2... results) {
      switch (this.kind) {
         case 0:
            onWiredPermissionResult(this, results);
            return;
         case 1:
            onWirelessPermissionResult(this, results);
            return;
         case 2:
            dispatchPermissionResults(this, results);
            return;
         case 3:
            onNotificationApplyResult(this, results);
            return;
         default:
            return;
      }
   }

   @Override
   public final void onCanceled() {
      switch (this.kind) {
         case 0:
            onCanceledWired(this);
            return;
         case 1:
            onCanceledWireless(this);
            return;
         case 2:
            onCanceledNoop(this);
            return;
         case 3:
            onCanceledApply(this);
            return;
         default:
            return;
      }
   }
}
