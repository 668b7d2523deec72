/*
 * Playing coordinator that forwards each action request to sendAction with a first argument of 0
 * and the caller's callback, and does nothing with seat requests.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayingCoordinatorAnchor extends CatchBeansPlayingCoordinatorAnchor implements PlayingCallback {
   public PlayingCoordinatorAnchor(MatchBaseWidget widget, CompetitionWidgetCallback callback) {
      super(widget, callback);
   }

   @Override
   public void requestAction(String competitionAction, Function2<? super CompetitionActionResult, ? super Long, Unit> callback) {
      this.sendAction(0L, competitionAction, callback);
   }

   @Override
   public void requestSeat(int pos, long uid, Function1 onSuccess, Function1 onFailure) {
   }
}
