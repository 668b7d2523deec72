/*
 * Callback that takes a reason argument from the DM creator tooltip. When the reason is
 * RouteMode.AUTO_TIMEOUT, it logs the timeout and reports an "ignore" DM component event using the
 * captured room, model type, score and extras.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoTimeoutLambda extends LambdaBase implements Function1 {
   public final Room room;
   public final String modelType;
   public final String modelScore;
   public final Map<String, String> extras;
   public AutoTimeoutLambda(Room room, String modelType, String modelScore, Map<String, String> extras) {
      super(1);
      this.room = room;
      this.modelType = modelType;
      this.modelScore = modelScore;
      this.extras = extras;
   }

   @Override
   public final Object invoke(Object reason) {
      // The reason is compared by identity, so only the AUTO_TIMEOUT constant triggers the report.
      // Any other reason, including null, just returns Unit.
      if (reason == RouteMode.AUTO_TIMEOUT) {
         LiveLogger.log("DM_guidance", "showDmCreatorTooltip onAutoTimeout");
         CommentReportUtil.reportDmComponent(this.room, "ignore", this.modelType, this.modelScore, this.extras);
      }

      return Unit.INSTANCE;
   }
}
