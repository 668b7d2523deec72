/*
 * Handles the punish stage on the anchor side of a catch-beans competition, building on the
 * playing coordinator. Incoming messages pass to the parent, except start messages, which are
 * dropped. When the competition ends, it posts a countdown event through the data channel and
 * reports a match_info analytics event. requestAction hands off to sendAction. requestSeat reports
 * a punish-finish request, then calls the competition finish API, whose outcome reaches the
 * success or failure callback through LinkmicConsumer.
 */
package app.ui;

import Y.LinkmicConsumer;

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi;
import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionFinishParams;
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CatchBeansPunishCoordinatorAnchor extends CatchBeansPlayingCoordinatorAnchor
        implements MatchActionListener
        {
    public CatchBeansPunishCoordinatorAnchor(

            MatchBaseWidget widget,
            MatchStatusSource routerFactory) {
        super(widget, routerFactory);
    }

    @Override

    public final void onMessage( CompetitionMessage2 fromMessage) {
        // A CompetitionStartMessage is ignored in this stage; every other message type reaches the
        // parent handler.
        if (!(fromMessage instanceof CompetitionStartMessage)) super.onMessage(fromMessage);
    }
    @Override
    public final void onCompetitionEnd(
             CompetitionInfoResult context,
             CompetitionMessage2 fromMessage,
            InviteSource fromSource) {
        // If there is no data channel, the countdown event is skipped, but the match_info event
        // below is still reported.
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            final Class l=CompetitionStateTransitCountdownEvent.class;
            // The countdown is the seconds left until the planned punish end; e.g. end 1000 and
            // now 940 give 60, and the value turns negative once the end has passed.
            CompetitionStartMessageEvent message=new CompetitionStartMessageEvent("CatchBeansPunishCoordinatorAnchor_doIfNeedOnStateDidEnter",
                            getCompetitionInfo().bizState.punishPlannedEndTime- TimeUtils5.currentTimeSeconds());

            dataChannel.nU(l,message);
        }
        // Each value is turned into a string by concatenating it with an empty string before the
        // map is built.
        Pair<String,String>[] pair1=new Pair[3];
        pair1[0]=new Pair<>("match_type",""+(this.getCompetitionInfo().bizType.getType()));
        pair1[1]=new Pair<>("competition_id",""+(this.getCompetitionInfo().currentCompetitionId));
        pair1[2]=new Pair<>("match_stage",""+( CompetitionStageResolver.getCompetitionStage()));
        AnalyticsTracker3.reportEvent("match_info",MapUtilsKt.mutableMapOf(pair1),true);
    }

    @Override
    public final void requestAction( String action, Function2<? super CompetitionResult2, ? super Long, Unit> callback) {
        // Passes 0 as the first argument; the callback receives the result and a Long, as declared
        // by sendAction.
        sendAction(0L, action, callback);
    }

    @Override
    public final void requestSeat(
            int exitType,
            long competitionId,
            Function1 onAnchorSuccess,
            Function1 onAnchorFail
    ) {
        // The room comes from the data channel; if either is missing, nothing is reported or sent.
        Room room = this.dataChannel != null ? LiveUtilsKt.getRoom(this.dataChannel) : null;
    // This is read before the room check, so the service lookup runs even when the request is
    // skipped.
    final long channelId = ServiceLocator7.getMultiHostService().getChannelId();
        // Exit type 1 is reported as "201" and any other value as disconnect_pk, along with the
        // elapsed punish time from the tracking model.
        if (room != null) {
            (new AnchorTakeStageMonitor()).reportPunishFinishRequest(this.getCompetitionInfo().trackingModel.getPunishElapsedTime(), exitType == 1 ? "201" : "disconnect_pk", false);
            // This second monitor instance is shared by both result consumers of the finish
            // request.
            AnchorTakeStageMonitor aMonitor = new AnchorTakeStageMonitor();
            Class apiClass = CompetitionApi.class;
            CompetitionApi competitionApi =(CompetitionApi)ServiceLocator12.getInstance().getService(apiClass);

            CompetitionFinishParams finishParams=new CompetitionFinishParams();
            CompetitionCommon fCommon=new CompetitionCommon();
            // The business type is fixed to CATCH_BEANS, whatever bizType the competition info
            // holds.
            fCommon.type=BizType3.CATCH_BEANS.getType();
            fCommon.channelId=channelId;
            fCommon.competitionId=competitionId;
            finishParams.bizCommon=fCommon;
            // The finish call is composed with IoMainSchedulerTransformer. Each outcome goes to a
            // LinkmicConsumer built from the shared monitor, the matching callback and its own
            // integer argument, 34 or 35.
            competitionApi.competitionFinish(finishParams).compose(new IoMainSchedulerTransformer<>())
                    .subscribe(new LinkmicConsumer(aMonitor,onAnchorSuccess,34)
                            ,new LinkmicConsumer(aMonitor,onAnchorFail,35));
        }
    }


}
