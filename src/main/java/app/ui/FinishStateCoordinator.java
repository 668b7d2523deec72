/*
 * Finish-state coordinator: in onReady, when LayoutSwitchGate is enabled, it switches the co-host
 * layout to normal mode, passing finish_state_did_enter, the widget's data channel, the
 * competition info and TAKE_STAGE_EXIT.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

public final class FinishStateCoordinator extends CompetitionCoordinatorBase {
   public FinishStateCoordinator(MatchBaseWidget widget, CompetitionWidgetCallback callback) {
      super(widget, callback);
   }

   @Override
   public void onReady() {
      if (LayoutSwitchGate.isEnabled()) {
         CoHostLayoutChecker.switchLayoutToNormalMode("finish_state_did_enter", this.widget.dataChannel, this.getCompetitionInfo(), ExitReason.TAKE_STAGE_EXIT);
      }

   }
}
