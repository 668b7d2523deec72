/*
 * Click handler for the DM creator tooltip. When the detector has a context, it reports a "click"
 * DM component event and opens the captured action URL through IActionHandlerService. It then
 * sends a leads CLICK event for the room owner's secUid, unless that id is empty or the detector's
 * leadsReportDisabled value is true. Without a context, none of these three steps runs.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickTooltipLambda extends LambdaBase implements Function0 {
   public final HighIntentCommentDetector detector;
   public final Room room;
   public final String modelType;
   public final String score;
   public final Map<String, String> extras;
   public final String actionUrl;
   public ClickTooltipLambda(HighIntentCommentDetector detector, Room room, String modelType, String score, Map<String, String> extras, String actionUrl) {
      super(0);
      this.detector = detector;
      this.room = room;
      this.modelType = modelType;
      this.score = score;
      this.extras = extras;
      this.actionUrl = actionUrl;
   }

   @Override
   public final Object invoke() {
      LiveLogger.log("DM_guidance", "showDmCreatorTooltip onClick");
      Context context = this.detector.context;
      if (context != null) {
         CommentReportUtil.reportDmComponent(this.room, "click", this.modelType, this.score, this.extras);
         ServiceLocator.getService(IActionHandlerService.class).handle(context, this.actionUrl);
         HighIntentCommentDetector detector = this.detector;
         // The captured room must not be null here, because getOwner is called on it directly.
         User owner = this.room.getOwner();
         // String.valueOf turns a missing owner or a null secUid into the text "null". That text
         // is not empty, so the length check below filters out only a secUid that really is the
         // empty string.
         String secUid = String.valueOf(owner != null ? owner.getSecUid() : null);
         ServicePlusScene scene = ServicePlusScene.DM;
         detector.getClass();
         if (secUid.length() != 0 && !(Boolean)detector.leadsReportDisabled.getValue()) {
            // The leads event takes its room from detector.room, not from the captured room, and
            // passes 0 as the source.
            LeadsEventReporter.reportLeadsEvent(secUid, scene.getValue(), LeadsAction.CLICK.getValue(), detector.room, 0);
         }
      }

      return Unit.INSTANCE;
   }
}
