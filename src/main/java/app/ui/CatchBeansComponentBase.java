/*
 * Abstract base for components that react to competition status. It logs each lifecycle callback
 * under a tag supplied by the subclass. It maps a status plus its biz info onto start,
 * settle-start and settle-result hooks that subclasses override. On unload or dismiss it runs
 * commonReset, which hands itself to the data channel's VF2. Team score and result callbacks are
 * final no-ops here, so subclasses cannot react to them.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class CatchBeansComponentBase implements CompetitionListener {

    public final boolean enabled;

    public final DataChannel dataChannel;

    public final Function0<CompetitionStatus> statusProvider;

    public final List<BattleRivalUser> participants;

    /**
     * The cast holds because Function0 only returns values, so a provider of a CompetitionStatus
     * subtype can be read as a provider of CompetitionStatus.
     */
    @SuppressWarnings("unchecked")
    public CatchBeansComponentBase(boolean z, DataChannel dataChannel, Function0<? extends CompetitionStatus> function0, List<BattleRivalUser> list) {
        this.enabled = z;
        this.dataChannel = dataChannel;
        this.statusProvider = (Function0<CompetitionStatus>) function0;
        this.participants = list;
    }

    public final void log(String str) {
        // For example, the tag "CatchBeansWindowComponent" logs under
        // "catch_beans_bar_CatchBeansWindowComponent".
        LiveLogger.logDebug("catch_beans_bar_" + getLogTag(), str);
    }

    public abstract String getLogTag();

    public void commonReset() {
        log("commonReset");
        DataChannel dataChannel = this.dataChannel;
        // With a null channel the reset only logs. Both onUnload and dismiss route here, so this
        // can run more than once.
        if (dataChannel != null) {
            dataChannel.VF2(this);
        }
    }

    @Override
    public void onLoad(MatchBaseWidget matchBaseWidget) {
        log("onLoad");
    }

    @Override
    public void onUnload() {
        log("onUnload");
        commonReset();
    }

    @Override
    public void dismiss() {
        log("dismiss");
        commonReset();
    }

    @Override
    public void onCompetitionMessage(CompetitionSession competitionSession) {
    }

    public void onCatchBeansStart() {
        log("onCatchBeansStart");
    }

    @Override
    public void onDisconnected(long j, AbnormalDisconnectReason abnormalDisconnectReason) {
    }

    public void onSettleResult(MatchResult matchResult) {
        log("onSettleResult resultType:" + matchResult);
    }

    public void onSettleStart() {
        log("onSettleStart");
    }

    @Override
    public void onStatusChanged(CompetitionStatus competitionStatus, BizInfo bizInfo) {
        MatchResult matchResult;
        log("show curStatus:" + competitionStatus);
        switch (competitionStatus) {
            case START:
                onCatchBeansStart();
                return;
            case SETTLE:
                onSettleStart();
                return;
            case PUNISH:
                // A null bizInfo passes a null list to findRoundById. The round looked up is the
                // one for the owner's user id.
                List<TeamScoreInfo> list = null;
                if (bizInfo != null) {
                    list = bizInfo.competitions;
                }
                TeamScoreInfo round = CompetitionSeiUtilsKt.findRoundById(CompetitionUtils.getOwnerUserId(), list);
                // A missing round or a null result becomes UNKNOWN before the comparison below.
                if (round == null || (matchResult = round.result) == null) {
                    matchResult = MatchResult.UNKNOWN;
                }
                // Only WIN is reported as WIN. Every other result in the punish state, including
                // UNKNOWN and DRAW, is reported as LOSE.
                if (matchResult == MatchResult.WIN) {
                    onSettleResult(MatchResult.WIN);
                    return;
                } else {
                    onSettleResult(MatchResult.LOSE);
                    return;
                }
            case DRAW:
                onSettleResult(MatchResult.DRAW);
                return;
            // Statuses other than these four, such as FINISH, call no hook here.
            default:
                return;
        }
    }

    @Override
    public final void onTeamScoresChanged(int i, int i2, List<Long> list, List<Long> list2, List<Long> list3, List<Long> list4) {
    }

    @Override
    public final void onResult(CompetitionStateParams competitionStateParams) {
    }
}
