/*
 * Runs the comment combo tray for a live room, with all state held in static fields behind one
 * shared instance. Incoming CommentTrayMessages become CommentTrayData and go to showTray.
 * showTray checks canShowTray, tells the primary and secondary listeners, logs a show event and
 * starts a timer. When the timer fires, HideTrayConsumer calls hideTray, which logs a fade-out,
 * clears the tray and starts a cooldown. While a tray is showing, a message with the same id and a
 * higher count updates it in place and restarts the timer. The listeners, data channel and room
 * are static fields that this class reads but never assigns.
 */
package app.ui;

import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveCommentComboTraySetting;
import com.bytedance.android.livesdk.model.UserAttr;
import com.bytedance.android.livesdk.model.message.CommentTrayMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.performanhtune.IPTFService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

import java.util.concurrent.TimeUnit;

public final class CommentComboTrayPresenter implements OnMessageListener {
   public static final CommentComboTrayPresenter INSTANCE;
   /**
    * Told through addListener(COMMENT_TRAY) when a tray id is turned down.
    */
   public static PublicScreenDataSource trayStateListener;
   public static TrayStateListener primaryListener;
   public static TrayStateListener secondaryListener;
   /**
    * Set once showTray has displayed a tray and cleared by hideTray. It chooses between first
    * display and an in-place update.
    */
   public static boolean trayShowing;
   /**
    * Holds the last turned-down tray id, so repeated refusals of the same id notify the data
    * source only once.
    */
   public static long lastTrayId;
   public static CommentTrayData currentTray;
   /**
    * Bits are OR-ed in by addHideFlags, and any nonzero value makes canShowTray refuse. No code in
    * this class clears them.
    */
   public static int hideFlags = 0;
   /**
    * Both times use SystemClock.elapsedRealtime milliseconds and reset to -1 after each hide. For
    * example, shown at 10000 and hidden at 15000 logs a duration of 5000.
    */
   public static long trayShownAt = -1L;
   public static long trayHiddenAt = -1L;
   /**
    * Stamped with Clock.now() on every hide. A message must carry a chatTime later than this to
    * show.
    */
   public static long cooldownStart = -1L;
   public static Disposable8 hideTimer;
   public static DataChannel dataChannel;
   public static Fragment fragment;
   public static Room currentRoom;

   static {
      INSTANCE = new CommentComboTrayPresenter();
   }

   public static boolean canShowTray(long chatTime) {
      // The current user counts as anchor when their id equals the room owner's id. A null room or
      // owner means not anchor.
      boolean isAnchor = false;
      Room room = currentRoom;
      if(room != null) {
         User owner = room.getOwner();
         if(owner != null && UserService.getInstance().user().getCurrentUser().getId() == owner.getId()) {
            isAnchor = true;
         }
      }

      // The anchor additionally needs the secondary listener
      return hideFlags == 0 && chatTime > cooldownStart && primaryListener != null && (!isAnchor || secondaryListener != null);
   }

   public static final void hideTray() {
      // Listeners are told before anything else so the UI hides even if logging fails.
      TrayStateListener listener = primaryListener;
      if(listener != null) {
         listener.onTrayHidden();
      }

      listener = secondaryListener;
      if(listener != null) {
         listener.onTrayHidden();
      }

      // Stamped before the event is built because the duration below is trayHiddenAt minus
      // trayShownAt.
      trayHiddenAt = SystemClock.elapsedRealtime();
      EventLogBuilder builder = EventFactory.createEvent("livesdk_comment_tray_fadeout");
      builder.setDataChannelLogs(dataChannel);
      builder.putValue("live_take_detail", "event_page");
      // currentTray is read for its id and count here, before it is set to null at the end of this
      // method.
      CommentTrayData tray = currentTray;
      builder.putValue(tray != null ? Long.valueOf(tray.trayId) : null, "comment_tray_id");
      boolean isAnchor = false;
      Room room = currentRoom;
      if(room != null) {
         User owner = room.getOwner();
         if(owner != null && UserService.getInstance().user().getCurrentUser().getId() == owner.getId()) {
            isAnchor = true;
         }
      }

      // The role is taken from the room owner id first and then the user's isAdmin flag, so an
      // anchor who is also an admin logs as "anchor".
      String adminType;
      if(isAnchor) {
         adminType = "anchor";
      } else {
         UserAttr userAttr = UserService.getInstance().user().getCurrentUser().getUserAttr();
         if(userAttr != null && userAttr.isAdmin) {
            adminType = "admin";
         } else {
            adminType = "user";
         }
      }

      builder.putValue(adminType, "admin_type");
      builder.putValue(trayHiddenAt - trayShownAt, "duration");
      tray = currentTray;
      builder.putValue(tray != null ? Long.valueOf(tray.count) : null, "comment_num");
      DataChannel channel = dataChannel;
      // public_area_status is added only when LiveUtilsKt.isFalse holds for the FlagTrueStateC
      // value read from the data channel.
      if(LiveUtilsKt.isFalse(channel != null ? (Boolean)channel.get(FlagTrueStateC.class) : null)) {
         String status;
         if(ExperimentFlag10.publicAreaStatusFlag.get().booleanValue()) {
            status = "close";
         } else {
            status = "right_panel";
         }

         builder.putValue(status, "public_area_status");
      }

      builder.send();
      // The reset comes after send so the event still carries the tray's values. It does not
      // dispose hideTimer; addHideFlags does that before calling here.
      currentTray = null;
      trayShowing = false;
      trayShownAt = -1L;
      trayHiddenAt = -1L;
      cooldownStart = Clock.now();
   }

   /**
    * Re-checks the current tray against the latest gates. It shows the tray if it is hidden, or
    * pushes it again to the listeners if it is showing. After a hide currentTray is null, so this
    * does nothing.
    */
   public static final void refreshTray() {
      CommentTrayData tray = currentTray;
      if(tray != null && canShowTray(tray.chatTime)) {
         if(!trayShowing) {
            INSTANCE.showTray(tray);
         } else {
            TrayStateListener listener = primaryListener;
            if(listener != null) {
               listener.onTrayUpdated(tray);
            }

            listener = secondaryListener;
            if(listener != null) {
               listener.onTrayUpdated(tray);
            }
         }
      }

   }

   /**
    * Only forwards the pause to both listeners; no presenter state changes.
    */
   public static final void pauseTray() {
      TrayStateListener listener = primaryListener;
      if(listener != null) {
         listener.onTrayPaused();
      }

      listener = secondaryListener;
      if(listener != null) {
         listener.onTrayPaused();
      }

   }

   public static final void startTimer() {
      // Any pending timer is disposed so that only one countdown can call hideTray. Each call
      // restarts the full duration.
      Disposable8 timer = hideTimer;
      if(timer != null && !timer.isDisposed()) {
         timer.dispose();
      }

      // The delay is LiveCommentComboTraySetting's duration in milliseconds. Observing on
      // MainScheduler makes HideTrayConsumer call hideTray on that scheduler.
      hideTimer = (Disposable8)Observable4.timer(LiveCommentComboTraySetting.INSTANCE.getCommentComboTrayDuration(), TimeUnit.MILLISECONDS).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).subscribe(HideTrayConsumer.INSTANCE, TimerTraceConsumer.INSTANCE);
   }

   public final void showTray(CommentTrayData tray) {
      if(canShowTray(tray.chatTime)) {
         if(!trayShowing) {
            // currentTray is set before the listeners are called because the event fields below
            // read it back.
            currentTray = tray;
            TrayStateListener listener = primaryListener;
            if(listener != null) {
               listener.onTrayUpdated(tray);
            } else if(secondaryListener == null) {
               return;
            }

            listener = secondaryListener;
            if(listener != null) {
               listener.onTrayUpdated(tray);
            }

            // Starting the timer and setting trayShowing here makes later messages take the update
            // branch.
            startTimer();
            trayShowing = true;
            trayShownAt = SystemClock.elapsedRealtime();
            EventLogBuilder builder = EventFactory.createEvent("livesdk_comment_tray_show");
            builder.setDataChannelLogs(dataChannel);
            builder.putValue("live_take_detail", "event_page");
            CommentTrayData shownTray = currentTray;
            builder.putValue(shownTray != null ? Long.valueOf(shownTray.trayId) : null, "comment_tray_id");
            boolean isAnchor = false;
            Room room = currentRoom;
            if(room != null) {
               User owner = room.getOwner();
               if(owner != null && UserService.getInstance().user().getCurrentUser().getId() == owner.getId()) {
                  isAnchor = true;
               }
            }

            String adminType;
            if(isAnchor) {
               adminType = "anchor";
            } else {
               UserAttr userAttr = UserService.getInstance().user().getCurrentUser().getUserAttr();
               if(userAttr != null && userAttr.isAdmin) {
                  adminType = "admin";
               } else {
                  adminType = "user";
               }
            }

            builder.putValue(adminType, "admin_type");
            shownTray = currentTray;
            // reason_id is logged only when the message carried one.
            if(shownTray != null && shownTray.reasonId != null) {
               builder.putValue(shownTray.reasonId, "reason_id");
            }

            DataChannel channel = dataChannel;
            if(LiveUtilsKt.isFalse(channel != null ? (Boolean)channel.get(FlagTrueStateC.class) : null)) {
               String status;
               if(ExperimentFlag10.publicAreaStatusFlag.get().booleanValue()) {
                  status = "close";
               } else {
                  status = "right_panel";
               }

               builder.putValue(status, "public_area_status");
            }

            builder.send();
         } else {
            // A tray is already showing, so only a newer count for the same id is merged in.
            // Example: id 7 at count 3 is showing. Id 7 with count 5 updates the tray, calls
            // onCountChanged(5) and restarts the timer. Id 7 with count 4, or id 8, is ignored.
            CommentTrayData current = currentTray;
            if(current != null) {
               long trayId = tray.trayId;
               if(trayId == current.trayId && tray.count > current.count) {
                  current.count = tray.count;
                  current.content = tray.content;
                  current.contentType = tray.contentType;
                  current.trayId = trayId;
                  current.chatTime = tray.chatTime;
                  TrayStateListener listener = primaryListener;
                  if(listener != null) {
                     listener.onCountChanged(tray.count);
                  }

                  listener = secondaryListener;
                  if(listener != null) {
                     listener.onCountChanged(tray.count);
                  }

                  startTimer();
               }
            }
         }
      } else {
         // The tray was refused. The data source is told only when the id differs from the
         // previous refusal.
         long previousTrayId = lastTrayId;
         long trayId = tray.trayId;
         if(previousTrayId != trayId) {
            lastTrayId = trayId;
            PublicScreenDataSource dataSource = trayStateListener;
            if(dataSource != null) {
               dataSource.addListener(ComponentType.COMMENT_TRAY);
            }
         }
      }

   }

   /**
    * OR-ing in any nonzero flag blocks later shows. A tray that is showing is hidden at once. The
    * timer is disposed first so it cannot call hideTray a second time.
    */
   public final void addHideFlags(int flags) {
      hideFlags |= flags;
      if(trayShowing) {
         Disposable8 timer = hideTimer;
         if(timer != null && !timer.isDisposed()) {
            timer.dispose();
         }

         hideTray();
      }

   }

   @Override
   public final void onMessage(IMessage message) {
      if(message instanceof CommentTrayMessage) {
         // Skip the tray while the room downgrade scene disables it
         if(LiveInnerDowngradeAdaptExp.INSTANCE.getExpValue().getEnableCommentComboTrayAnim() && !LiveUtilsKt.isAnchor(dataChannel)) {
            // Asks IPTFService about the inner room downgrade scene. A returned value above 0
            // drops the message.
            IPTFService service = ServiceLocator26.getService(IPTFService.class);
            if(service != null) {
               RequestBase result = service.request("inner_room_downgrade_scene", GiftBizType.COMMENT_COMBO_TRAY_DISABLE, null, Integer.class);
               if(result != null && ((Number)result.value).intValue() > 0) {
                  return;
               }
            }
         }

         CommentTrayMessage trayMessage = (CommentTrayMessage)message;
         // Mask 224 keeps every passed argument and sets extraText to "".
         this.showTray(new CommentTrayData(trayMessage.trayId, trayMessage.content, trayMessage.contentType, trayMessage.count, trayMessage.chatTime, trayMessage.extraTime, trayMessage.priority, trayMessage.style, trayMessage.trayLabel, trayMessage.reasonId, 224));
      }

   }
}
