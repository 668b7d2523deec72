/*
 * Acts as a callback with two roles chosen by dispatchType: type 0 opens a noticeboard editor when
 * the incoming value is a TemplateDeletedException, and type 1 turns a follow-guide response into
 * a follow sheet. The five generic Object slots are reused with different meanings per role, so
 * each handler casts them to its own types. Each handler runs between TraceLogger begin and end
 * calls.
 */
package Y;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity;
import com.bytedance.android.live.liveinteract.multilive.model.FollowGuideResponse;
import com.bytedance.android.live.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import X.Consumer2;
import X.DialogHost8;
import X.FollowCandidateInfo;
import X.FollowPopUpPanelController;
import X.FollowReason;
import X.Logger26;
import X.NoticeboardData;
import X.NoticeboardListener;
import X.PlaybookTask;
import X.StringBuilderUtils;
import X.TemplateDeletedException;
import X.TraceLogger;
import X.TriggerResult2;

public class PopupConsumer implements Consumer2 {
   public Object entries;
   public Object context;
   public Object listener;
   public Object callback;
   public Object guideInfo;
   public final int dispatchType;


    public PopupConsumer(Object entries, Object context, Object listener, Object callback, Object guideInfo, int dispatchType) {
      this.dispatchType = dispatchType;
      this.entries = entries;
      this.context = context;
      this.listener = listener;
      this.callback = callback;
      this.guideInfo = guideInfo;
   }

   @Override
   public final void accept(Object response) {
      int type = this.dispatchType;
      // Type 1 expects a BaseResponse whose data is a FollowGuideResponse.ResponseData; any type
      // other than 0 or 1 is ignored.
      if (type == 1) {
         handleGuideFollowResponse((PopupConsumer) this, response);
         return;
      }
      if (type == 0) {
         handleReadyToEdit((PopupConsumer) this, response);
      }
   }

   public static final void handleReadyToEdit(PopupConsumer consumer, Object it) {
      TraceLogger.begin("NoticeboardEntity@cd1e.readyToEdit$3");
      // Only a TemplateDeletedException opens the editor; any other value is ignored. In this role
      // listener holds the noticeboard data, callback the listener and guideInfo the playbook
      // task.
      if (it instanceof TemplateDeletedException) {
         ((NoticeboardEntity) consumer.entries).openEditor((Context) consumer.context, (NoticeboardData) consumer.listener, (NoticeboardListener) consumer.callback, (PlaybookTask) consumer.guideInfo);
      }
      TraceLogger.end("NoticeboardEntity@cd1e.readyToEdit$3");
   }

   public static final void handleGuideFollowResponse(PopupConsumer consumer, Object response) {
      TraceLogger.begin("FollowPopUpPanelController@cbf8.showDialogWithGuideFollow$1");
      BaseResponse response1 = (BaseResponse) response;
      Logger26.info("FollowPopUpPanelController", StringBuilderUtils.release(StringBuilderUtils.acquire().append("guideFollow, ").append(((FollowGuideResponse.ResponseData) response1.data).isDisplay)));
      Object data = response1.data;
      boolean isDisplay = ((FollowGuideResponse.ResponseData) data).isDisplay;
      String eventSource = null;
      // The response data is kept only when isDisplay is true; otherwise nothing is shown and the
      // handler just ends the trace.
      FollowGuideResponse.ResponseData responseData = (FollowGuideResponse.ResponseData) (isDisplay ? data : null);
      if (responseData != null) {
         // In this role entries holds the candidate list, context the controller, listener the
         // dialog host, callback the follow reason and guideInfo an optional trigger result.
         List allUsers = (List) consumer.entries;
         FollowPopUpPanelController controller = (FollowPopUpPanelController) consumer.context;
         DialogHost8 activity = (DialogHost8) consumer.listener;
         FollowReason followReason = (FollowReason) consumer.callback;
         TriggerResult2 triggerResult = (TriggerResult2) consumer.guideInfo;
         List<Long> displayIds = responseData.displayList;
         List userList = new ArrayList();
         // Keep the first candidate matching each displayed id, in display order
         for (Number displayId : displayIds) {
            long id = displayId.longValue();
            // A displayed id with no matching candidate adds nothing. Example: displayList [7, 3]
            // with candidates whose ids are 3, 5 and 7 gives the list [candidate 7, candidate 3].
            for (Object candidate : allUsers) {
               if (((FollowCandidateInfo) candidate).user.getId() == id) {
                  if (candidate != null) {
                     userList.add(candidate);
                  }
                  break;
               }
            }
         }

         String event;
         // Without a trigger result both event and eventSource stay null when passed to
         // showFollowSheet.
         if (triggerResult != null) {
            event = triggerResult.event;
            eventSource = triggerResult.eventSource;
         } else {
            event = null;
         }

         controller.showFollowSheet(userList, activity, followReason, event, eventSource);
      }
      TraceLogger.end("FollowPopUpPanelController@cbf8.showDialogWithGuideFollow$1");
   }
}
