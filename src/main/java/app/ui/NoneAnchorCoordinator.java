/*
 * Coordinator whose round-end handling only logs the message under the tag
 * CatchBeansNoneAnchorCoordinator and changes no state.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

public final class NoneAnchorCoordinator extends CompetitionCoordinatorBase implements MatchStageHandler {
   public NoneAnchorCoordinator(MatchBaseWidget widget, CompetitionWidgetCallback callback) {
      super(widget, callback);
   }

   @Override
   public void onRoundEnd(CompetitionSession message) {
      // The message is appended through its string form, so a null message logs as message=null.
      Logger20.info("CatchBeansNoneAnchorCoordinator", StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("updateDataMsgByCoordinator").append(", message=").append(message)));
   }
}
