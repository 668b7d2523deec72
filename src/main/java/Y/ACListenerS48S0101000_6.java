/*
 * Handles seven kinds of click in live-room lists, chosen by kind. They cover block-word
 * selection, a mute-rule delete confirmation, a nearby position callback, entering a room from a
 * list, opening a guest's profile, and the admin flow for lifting a mute or block. Each handler
 * casts the shared owner to the type its kind expects and uses index as the row position. Work
 * flows out through listeners on the owner, dialogs built here, events posted on EventBus10, and
 * analytics events sent through LiveEventFactory.
 */
package Y;

import app.NetworkMonitor;
import app.ToastUtils;
import app.StringBuilderUtils;
import app.ui.EnterRoomEvent;
import app.ui.EnterRoomConfigFiller;
import app.ui.LiveEventFactory;
import app.ui.RoomListAdapter;
import app.ui.RoomConfigHolder2;
import app.ui.MuteRuleDeleteListener;
import app.ui.MuteRuleAdapter;
import app.ui.SecondaryDialogButton;
import app.ui.CancelDialogButton;
import app.ui.CloseDialogAction;
import app.ui.ActionListBuilder;
import app.ui.ActionList;
import app.ui.FastAddBlockWordsAdapter;
import app.ui.BlockWordSelectListener;
import app.ui.BlockWordListAdapter;
import app.ui.FeedTracker;
import app.ui.NearbyViewHolder;
import app.UserNameFormatter;
import app.ui.DialogAction2;
import app.ui.ButtonSpec2;
import app.EventLogBuilder;
import app.ui.AdminModel;
import app.ui.AdminConfirmListener;
import app.ui.BroadcastUtils;
import app.ui.AdminCancelListener;
import app.ui.ViewUtils5;
import app.ui.AlertDialogBuilder;
import app.ui.MessageDialogBuilder;
import app.ui.DisplayUtils3;
import app.ui.ServiceLocator26;
import app.ui.EventBus10;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWordRecommend;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ACListenerS48S0101000_6 implements View.OnClickListener {
   public int index;
   public Object owner;
   public final int kind;

   /**
    * Unlike the other listener classes, index comes before owner here.
    */
   public ACListenerS48S0101000_6(int index, Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.index = index;
   }

   public ACListenerS48S0101000_6(FastAddBlockWordsAdapter owner, int index, BlockWordRecommend recommend, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.index = index;
   }

   /**
    * Kind 0: reads the word at position from the adapter's words, then reports the position to
    * selectionListener, which must be non-null.
    */
   public static final void onClick$0(ACListenerS48S0101000_6 listener, View it) {
      BlockWordListAdapter adapter = (BlockWordListAdapter)listener.owner;
      BlockWordSelectListener selectionListener = adapter.selectionListener;
      int position = listener.index;
      ListProtector.get(adapter.words, position);
      selectionListener.onWordSelected(position);
   }

   /**
    * Kind 1 reports the index to the fast-add adapter's selectionListener.
    */
   public static final void onClick$1(ACListenerS48S0101000_6 listener, View it) {
      ((FastAddBlockWordsAdapter)listener.owner).selectionListener.onWordSelected(listener.index);
   }

   public static final void onClick$2(ACListenerS48S0101000_6 listener, View it) {
      MuteRuleAdapter adapter = (MuteRuleAdapter)listener.owner;
      int position = listener.index;
      // Stale positions are ignored: with 3 rules, position 3 or more returns before any dialog is
      // built.
      if (((ArrayList)adapter.rules).size() <= position) {
         return;
      }

      // The dialog message formats the rule's content into a string resource; the delete button
      // gets a MuteRuleDeleteListener bound to host, adapter and position, and the cancel button
      // just closes.
      AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(adapter.host.getContext());
      dialogBuilder.message = DisplayUtils3.formatString(R.string.lc2, ListProtector.get(adapter.rules, position).content);
      dialogBuilder.setTitle(R.string.lc0);
      ActionListBuilder actions = new ActionListBuilder();
      actions.orientation = 1;
      DialogAction2 deleteAction = new DialogAction2();
      deleteAction.text = DisplayUtils3.getString(R.string.lc1);
      deleteAction.action = new MuteRuleDeleteListener(adapter.host, adapter, position);
      actions.add(new SecondaryDialogButton(deleteAction));
      ButtonSpec2 cancelSpec = new ButtonSpec2();
      cancelSpec.text = DisplayUtils3.getString(R.string.lbr);
      cancelSpec.action = CloseDialogAction.INSTANCE;
      actions.add(new CancelDialogButton(cancelSpec));
      dialogBuilder.setActions(new ActionList(actions));
      LiveDialog dialog = dialogBuilder.build();
      // build may return null, and then nothing is shown.
      if (dialog != null) {
         ViewUtils5.showLiveDialog(dialog);
      }
   }

   public static final void onClick$3(ACListenerS48S0101000_6 listener, View it) {
      ((NearbyViewHolder)listener.owner).onPositionClick.invoke(listener.index);
   }

   /**
    * Kind 4: a null rooms list or a null entry at index means no room is entered, but the tracking
    * call at the end still runs.
    */
   public static final void onClick$4(ACListenerS48S0101000_6 listener, View it) {
      List<Room> rooms = ((RoomListAdapter)listener.owner).rooms;
      Room room;
      if (rooms != null) {
         room = ListProtector.get(rooms, listener.index);
      } else {
         room = null;
      }

      if (room != null) {
         EnterRoomConfig enterRoomConfig = new EnterRoomConfig();
         enterRoomConfig.mLogData.logPb = room.getLog_pb();
         enterRoomConfig.mLogData.requestId = room.getRequestId();
         enterRoomConfig.mRoomsData.enterFromMerge = "live_end";
         enterRoomConfig.mRoomsData.enterMethod = "live_cover";
         enterRoomConfig.mLogData.liveEndExit = "auto_swipe";
         EnterRoomLinkSession session = RoomConfigHolder2.INSTANCE.getSession();
         // Style fields are copied from the current session's config only when that session came
         // from the new style; an official room then gets fromNewStyle false while drawer style,
         // live source, window mode and feed URL are still copied.
         if (session != null) {
            EnterRoomConfig enterRoomConfig2 = session.mEnterRoomConfig;
            if (enterRoomConfig2 != null) {
               boolean fromNewStyle = enterRoomConfig2.mRoomsData.fromNewStyle;
               if (fromNewStyle) {
                  boolean newStyle = room.isOfficial() ? false : fromNewStyle;
                  enterRoomConfig.mRoomsData.fromNewStyle = newStyle;
                  enterRoomConfig.mRoomsData.fromDrawerStyle = enterRoomConfig2.mRoomsData.fromDrawerStyle;
                  enterRoomConfig.mRoomsData.enterLiveSource = enterRoomConfig2.mRoomsData.enterFromLiveSource;
                  enterRoomConfig.mRoomsData.windowMode = "full_screen";
                  enterRoomConfig.mRoomsData.feedUrl = enterRoomConfig2.mRoomsData.feedUrl;
               }
            }
         }

         // Room identity fields are set after the session copy, and EnterRoomConfigFiller.fill
         // runs before the event is posted, so the posted config holds all of them.
         enterRoomConfig.mRoomsData.roomId = room.getId();
         enterRoomConfig.mRoomsData.streamType = room.getStreamType();
         enterRoomConfig.mLogData.userFrom = room.getUserFrom();
         enterRoomConfig.mRoomsData.orientation = 1;
         EnterRoomConfigFiller.fill(room, enterRoomConfig);
         EventBus10.getInstance().post(new EnterRoomEvent(enterRoomConfig, room.getId()));
      }

      // Runs on every kind 4 click, whether or not a room was found.
      FeedTracker.track(4);
   }

   /**
    * Kind 5: owner is the clicked guest, and nothing happens without a user; position 0 disables
    * linkInRoom, e.g. position 2 enables it.
    */
   public static final void onClick$5(ACListenerS48S0101000_6 listener, View it) {
      if (((LinkPlayerInfo)listener.owner).mUser != null) {
         EventBus10 eventBus = EventBus10.getInstance();
         UserProfileEvent event = new UserProfileEvent(((LinkPlayerInfo)listener.owner).mUser);
         int position = listener.index;
         event.coHostEnable = false;
         event.linkInRoomEnable = position >= 1;
         event.mSource = "guest_connection";
         event.mClickUserPosition = "connection_list";
         event.clickModule = "multi_guest_panel_head";
         eventBus.post(event);
      }
   }

   /**
    * Kind 6: offers to lift a mute or block for the user at index in an admin list, logging a
    * click event in every case where that user exists.
    */
   public static final void onClick$6(ACListenerS48S0101000_6 listener, View it) {
      AdminModel model = (AdminModel)listener.owner;
      int position = listener.index;
      boolean networkAvailable = false;
      try {
         networkAvailable = NetworkMonitor.INSTANCE.isNetworkAvailable();
      } catch (Exception e) {
         // a failed check counts as offline
      }

      String anchorType = "anchor";
      // Offline shows a toast and skips the dialog.
      if (!networkAvailable) {
         ToastUtils.show(R.string.owu, model.context);
      } else {
         User user = ListProtector.get(model.users, position);
         String listType = model.listType;
         if (user != null) {
            // The chosen user is kept on the model before the dialog opens.
            model.selectedUser = user;
            String userName;
            // A name that formats as empty or null becomes "", so the message never contains null.
            if (TextUtils.isEmpty(UserNameFormatter.format(user))) {
               userName = "";
            } else {
               userName = UserNameFormatter.format(user);
            }

            String message;
            int positiveRes;
            // listType must be non-null here; "activity_banned_talk" picks a single formatted
            // message, others join prefix, name and suffix with spaces.
            if (listType.equals("activity_banned_talk")) {
               message = model.context.getString(R.string.o98, userName);
               positiveRes = R.string.nks;
            } else {
               String prefix = model.context.getString(R.string.uoy);
               String suffix = model.context.getString(R.string.uoz);
               message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(prefix).append(" ").append(userName).append(" ").append(suffix));
               positiveRes = R.string.opv;
            }

            HashMap params = new HashMap();
            params.put("anchor_id", String.valueOf(model.anchorId));
            params.put("room_id", String.valueOf(model.roomId));
            params.put("user_id", user.getIdStr());
            // user_type is "anchor" when the current user is the anchor, else "moderator".
            params.put("user_type", UserService.getInstance().user().getCurrentUserId() == model.anchorId ? "anchor" : "moderator");
            MessageDialogBuilder dialogBuilder = new MessageDialogBuilder(model.context);
            dialogBuilder.message = message;
            // Both buttons get the same params map; the confirm listener also takes listType and
            // user.
            dialogBuilder.setNegativeButton(R.string.opu, new AdminCancelListener(model, params, 3), false);
            dialogBuilder.setPositiveButton(positiveRes, new AdminConfirmListener(model, params, listType, user), false);
            ViewUtils5.showDialog(dialogBuilder.create());
            // The event name depends on whether the list is the banned-talk list.
            EventLogBuilder toastEvent = LiveEventFactory.createEvent("activity_banned_talk".equals(model.listType) ? "livesdk_anchor_mute_cancel_toast_show" : "livesdk_anchor_blocklist_cancel_toast_show");
            toastEvent.putAllParams(params);
            toastEvent.send();
            EventLogBuilder muteEvent = LiveEventFactory.createEvent("livesdk_mute_click");
            muteEvent.withCommonParams();
            // putValue takes the value first and the key second.
            muteEvent.putValue(ServiceLocator26.getService(IUserManageService.class).getCurrentManageItem().value, "default_mute_set");
            muteEvent.putValue(user.getIdStr(), "to_user_id");
            muteEvent.putValue("admin_pannel", "entry_point");
            muteEvent.putValue(model.anchorId, "anchor_id");
            muteEvent.putValue(model.roomId, "room_id");
            muteEvent.putValue(BroadcastUtils.getAdminType(model.userRole), "admin_type");
            muteEvent.putValue("cancel", "action_type");
            muteEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
            muteEvent.putValue(ServiceLocator26.getService(IUserManageService.class).getCurrentManageItem().value, "mute_duration");
            muteEvent.send();
         }
      }

      // Runs whether the dialog was shown or not, so offline clicks are still logged, but a null
      // user at position logs nothing.
      User user = ListProtector.get(model.users, position);
      if (user == null) {
         return;
      }
      HashMap clickParams = new HashMap();
      clickParams.put("anchor_id", String.valueOf(model.anchorId));
      clickParams.put("room_id", String.valueOf(model.roomId));
      clickParams.put("user_id", user.getIdStr());
      String userType = anchorType;
      // Same rule as the dialog params: anchor unless the current user differs from the anchor.
      if (UserService.getInstance().user().getCurrentUserId() != model.anchorId) {
         userType = "moderator";
      }

      clickParams.put("user_type", userType);
      EventLogBuilder clickEvent = LiveEventFactory.createEvent("activity_banned_talk".equals(model.listType) ? "livesdk_anchor_mute_cancel_click" : "livesdk_anchor_blocklist_cancel_click");
      clickEvent.putAllParams(clickParams);
      clickEvent.send();
   }

   @Override
   public final void onClick(View v) {
      switch(this.kind) {
         case 0:
            onClick$0(this, v);
            return;
         case 1:
            onClick$1(this, v);
            return;
         case 2:
            onClick$2(this, v);
            return;
         case 3:
            onClick$3(this, v);
            return;
         case 4:
            onClick$4(this, v);
            return;
         case 5:
            onClick$5(this, v);
            return;
         case 6:
            onClick$6(this, v);
            return;
         default:
            return;
      }
   }
}
