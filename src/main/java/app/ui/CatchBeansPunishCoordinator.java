/*
 * Anchor-side catch-beans coordinator variant that keeps the parent's message handling but drops
 * start messages. Action and seat requests do nothing. Its countdown transit posts an event on the
 * data channel that carries the time left until the business state's end time.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor;
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CatchBeansPunishCoordinator extends CatchBeansPlayingCoordinatorAnchor implements MatchActionListener {
    public CatchBeansPunishCoordinator(MatchBaseWidget matchBaseWidget, MatchStatusSource statusSource) {
        super(matchBaseWidget, statusSource);
    }

    @Override
    public void onMessage(CompetitionMessage2 message) {
        // Start messages never reach the parent; every other message passes through unchanged.
        if (!(message instanceof CompetitionStartMessage)) {
            super.onMessage(message);
        }
    }

    /**
     * The body is empty, so the supplied callback is never invoked.
     */
    @Override
    public void requestAction(String str, Function2<? super CompetitionResult2, ? super Long, Unit> function2) {}

    @Override
    public void sendTransitCountdown(CompetitionInfoResult info, CompetitionMessage2 message, InviteSource source) {
        // The channel may be unset; in that case no countdown event is posted.
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            // The remaining time is end time minus now, in whatever unit both values share; for
            // example, end 5000 and now 3000 give 2000.
            dataChannel.post(CompetitionStateTransitCountdownEvent.class,
                    new CompetitionStartMessageEvent("CatchBeansPunishCoordinatorAudience_doIfNeedOnStateDidEnter",
                    getCompetitionInfo().bizState.endTime - TimeUtils5.now()));
        }
    }

    @Override
    public void requestSeat(int i, long j, Function1 function1, Function1 function12) {}
}
