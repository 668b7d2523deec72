/*
 * Runs two steps of a one-tap go-live flow on the OneTapGoLiveManager held in owner, and
 * dispatchIndex picks the step. Index 0 records the link-mic permission step time and passes the
 * captured Room to a callback. Index 1 takes a RoomCreateResponse and stores its create info,
 * permission reply and broadcast settings on the manager. It then builds a go-live action from the
 * create and permission checks. It runs that action at once, or shows a blocking dialog whose
 * button runs it when a non-empty pop message and a top context exist. callback and extra change
 * type with the index: a Function1 and a Room for 0, a DetailLivePermission and an
 * ApplyLivePermission for 1.
 */
package Y;

import X.Consumer2;
import X.ServiceLocator22;
import X.ServiceLocator26;
import X.TraceLogger;
import X.Logger26;
import X.LiveUtilsKt;
import X.AlertDialogBuilder;
import X.ViewUtils5;
import X.OneTapGoLiveAction;
import X.RoomCreateResponse;

import android.content.Context;

import com.bytedance.android.live.broadcast.BroadcastSettingResponse;
import com.bytedance.android.live.broadcast.model.LivePermissionApplyResponse;
import com.bytedance.android.live.broadcast.model.PopMsgContainer;
import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.broadcast.preview.PrivateAccountDisableGiftSetting;
import com.bytedance.android.livesdk.broadcast.preview.onetap.OneTapGoLiveManager;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.user.ApplyLivePermission;
import com.bytedance.android.livesdkapi.user.DetailLivePermission;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class OneTapLiveConsumer implements Consumer2 {
   /**
    * 0 runs onLinkMicPermissionGranted and 1 runs onCanLiveVideo; any other value is ignored.
    */
   public final int dispatchIndex;
   public Object owner;
   public long startTime;
   public Object callback;
   public Object extra;

   /**
    * The result argument is not read; reaching this handler is itself the success signal.
    */
   public static final void onLinkMicPermissionGranted(OneTapLiveConsumer consumer, Object result) {
      TraceLogger.begin("OneTapGoLiveManager@c582.checkLinkMicPermission$1");
      Logger26.info("OneTapGoLiveManager", "checkLinkMicPermission succ");
      ((OneTapGoLiveManager)consumer.owner).recordStepDuration(consumer.startTime, "check_linkmic_permission");
      ((Function1)consumer.callback).invoke((Room)consumer.extra);
      TraceLogger.end("OneTapGoLiveManager@c582.checkLinkMicPermission$1");
   }

   public static final void onCanLiveVideo(OneTapLiveConsumer consumer, Object result) {
      TraceLogger.begin("OneTapGoLiveManager@c582.handleCanLiveVideo$2");
      // The response may be null, so each nested read below is guarded and a missing part leaves
      // the matching manager field null.
      RoomCreateResponse createResponse = (RoomCreateResponse)result;
      ((OneTapGoLiveManager)consumer.owner).recordStepDuration(consumer.startTime, "fetch_create_info");

      // Any Throwable from parsing, the checks or showing the dialog ends in the error dialog and
      // a log entry, not in the go-live action.
      try {
         OneTapGoLiveManager manager = (OneTapGoLiveManager)consumer.owner;
         RoomCreateInfo createInfo = null;
         BaseResponse response = null;
         if (createResponse != null) {
            response = createResponse.createInfoResponse;
         }

         if (response != null) {
            createInfo = (RoomCreateInfo)response.data;
         }

         manager.roomCreateInfo = createInfo;
         LivePermissionApplyResponse permissionApply = null;
         // Reset so a leftover create-info response is not read as the permission response.
         response = null;
         if (createResponse != null) {
            response = createResponse.permissionResponse;
         }

         if (response != null) {
            permissionApply = (LivePermissionApplyResponse)response.data;
         }

         manager.livePermissionApplyResponse = permissionApply;
         // The settings fields are updated only when the whole chain down to the settings data is
         // non-null; otherwise they keep their earlier values.
         if (createResponse != null) {
            response = createResponse.settingResponse;
            if (response != null) {
               BroadcastSettingResponse setting = (BroadcastSettingResponse)response.data;
               if (setting != null) {
                  // private accounts with gifts disabled get feature value 2
                  manager.guestLimit = ServiceLocator26.getService(IHostAction.class).isPrivateAccount()
                        && PrivateAccountDisableGiftSetting.INSTANCE.enable() ? 2 : setting.giftFeature;
                  manager.giftRankSwitchStatus = setting.giftRankSwitchStatus;
                  manager.guestCountLimit = setting.ecRankSwitchStatus;
               }
            }
         }

         // Both checks read back the manager fields just assigned above, so those assignments must
         // come first.
         boolean canCreateRoom = ((OneTapGoLiveManager)consumer.owner).handleRoomCreateInfo(((OneTapGoLiveManager)consumer.owner).roomCreateInfo);
         boolean hasPermission = ((OneTapGoLiveManager)consumer.owner).checkApplyPermission(((OneTapGoLiveManager)consumer.owner).livePermissionApplyResponse, (DetailLivePermission)consumer.callback, (ApplyLivePermission)consumer.extra);
         Context topContext = ServiceLocator22.getContextProvider().getTopContext();
         Logger26.info("OneTapGoLiveManager", "handleCanLiveVideo succ");
         // The action is built once, so the dialog button and the direct path run the same
         // decision.
         OneTapGoLiveAction goLiveAction = new OneTapGoLiveAction(canCreateRoom, hasPermission, (OneTapGoLiveManager)consumer.owner);
         RoomCreateInfo info = ((OneTapGoLiveManager)consumer.owner).roomCreateInfo;
         PopMsgContainer container = null;
         List<PopMsgContainer> popInfoList;
         // pick the first pop message that has text
         if (info != null && (popInfoList = info.popInfoList) != null) {
            Iterator<PopMsgContainer> iterator = popInfoList.iterator();
            PopMsgContainer candidate;

            // The loop skips entries without text and sets candidate to null when the list runs
            // out, e.g. [empty, "Hi"] picks "Hi" and [empty] picks none.
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }

               candidate = iterator.next();
            } while(!LiveUtilsKt.hasText(candidate.content));

            container = candidate;
         }

         // The dialog needs both a top context and a pop message; if either is missing, the action
         // runs right away.
         if (topContext != null && container != null) {
            Logger26.info("OneTapGoLiveManager", "show center dialog");
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(topContext);
            dialogBuilder.setMessage(container.content);
            // The button label is the first entry of buttonContent, or null when that list is
            // absent; an empty list throws here and lands in the catch.
            dialogBuilder.setPositiveButton(container.buttonContent != null ? (String)container.buttonContent.get(0) : null, new ConfirmClickListener(goLiveAction, 7));
            dialogBuilder.cancelable = false;
            ViewUtils5.showDialog(dialogBuilder.build());
         } else {
            Logger26.info("OneTapGoLiveManager", "no show center dialog");
            goLiveAction.invoke();
         }
      } catch (Throwable e) {
         ((OneTapGoLiveManager)consumer.owner).showErrorDialog("parse_create_info_exception");
         Logger26.error("OneTapGoLiveManager", "oneTapGoLive failed, for exception,", e);
      }

      // Placed after the try/catch so the trace span closes on both the success and the exception
      // path.
      TraceLogger.end("OneTapGoLiveManager@c582.handleCanLiveVideo$2");
   }

   @Override
   public final void accept(Object result) {
      // the index selects which callback uses the captured fields
      switch(this.dispatchIndex) {
         case 0:
            onLinkMicPermissionGranted(this, result);
            break;
         case 1:
            onCanLiveVideo(this, result);
      }

   }

   /**
    * The constructor only stores its arguments; owner must be a OneTapGoLiveManager for both
    * handlers.
    */
   public OneTapLiveConsumer(Object owner, long startTime, Object callback, Object extra, int dispatchIndex) {
      this.dispatchIndex = dispatchIndex;
      this.owner = owner;
      this.startTime = startTime;
      this.callback = callback;
      this.extra = extra;
   }
}
