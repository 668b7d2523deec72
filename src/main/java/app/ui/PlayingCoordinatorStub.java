/*
 * Playing coordinator that accepts action and seat requests and acts on neither; none of its
 * methods invokes a callback.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayingCoordinatorStub extends CatchBeansPlayingCoordinatorAnchor implements PlayingCallback {
   public PlayingCoordinatorStub(MatchBaseWidget widget, CompetitionWidgetCallback callback) {
      super(widget, callback);
   }

   /**
    * The result callback is never called, so a caller waiting for a CompetitionActionResult gets
    * no response.
    */
   @Override
   public void requestAction(String competitionAction, Function2<? super CompetitionActionResult, ? super Long, Unit> callback) {
   }

   @Override
   public void requestSeat(int pos, long uid, Function1 onSuccess, Function1 onFailure) {
   }
}
