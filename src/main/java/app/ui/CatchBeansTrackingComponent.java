/*
 * Reports PK-end and punish-end tracking events for the catch-beans competition as its status
 * changes, and stamps the shared punish start time. Each status change first runs the base
 * handling, then clears PkTimerState.punishStartTime for statuses between NONE and PUNISH, then
 * decides the PK-end result, then the punish-end result. When the model has no finish type, the
 * link session's disconnect id chooses POSITIVE_OVER (nonzero) or NEGATIVE_OVER (zero).
 * onSettleResult sets the punish start time that a later in-play status clears.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

// 抢积分组件：专门负责竞技类的埋点上报逻辑。
public final class CatchBeansTrackingComponent extends CatchBeansComponentBase {
    /**
     * Passes z first to the base and gives it a fresh empty rival list.
     */
    public CatchBeansTrackingComponent(DataChannel dataChannel, Function0<? extends CompetitionStatus> function0, boolean z) {
        super(z, dataChannel, function0, new ArrayList<BattleRivalUser>());
    }

    @Override
    public final void onStatusChanged(CompetitionStatus competitionStatus, CompetitionModel model) {
        super.onStatusChanged(competitionStatus, model);
        // Strictly after NONE and before PUNISH, any stored punish start time is cleared.
        if (competitionStatus.compareTo(CompetitionStatus.NONE) > 0 && competitionStatus.compareTo(CompetitionStatus.PUNISH) < 0) {
            PkTimerState.punishStartTime = 0L;

        }
        BattleOverResult pkFinishType = (model == null || model.trackingModel == null) ? null : model.trackingModel.finishType;
        // PK end is reported for NONE or earlier and for PUNISH or later; in-play statuses report
        // nothing here.
        if (competitionStatus.compareTo(CompetitionStatus.NONE) <= 0 || competitionStatus.compareTo(CompetitionStatus.PUNISH) >= 0) {
            logEvent(StringBuilders.build(StringBuilders.obtain().append("tryReportPKEndEvent status:").append(competitionStatus).append(" finishType:").append(pkFinishType)));
            // NONE, and FINISH or later, use the model's finish type; statuses from PUNISH up to
            // FINISH fall through to TIME_OUT below.
            if (competitionStatus.compareTo(CompetitionStatus.NONE) <= 0 || competitionStatus.compareTo(CompetitionStatus.FINISH) >= 0) {
                if (pkFinishType != null) {
                    PkTrackingUtil.logCatchBeanPkEnd(pkFinishType);
                } else {
                    String message = StringBuilders.build(StringBuilders.obtain().append("tryReportPKEndEventByDisconnectId getDisconnectId:").append(LinkServiceLocator.getLiveMatchHelper().getLinkSession().getDisconnectId()));
                    LiveLog.logError(StringBuilders.build(StringBuilders.obtain().append("catch_beans_bar_").append("CatchBeansEventTrackingComponent")), message);
                    // A nonzero disconnect id reports POSITIVE_OVER, zero reports NEGATIVE_OVER.
                    if (LinkServiceLocator.getLiveMatchHelper().getLinkSession().getDisconnectId() != 0) {
                        PkTrackingUtil.logCatchBeanPkEnd(BattleOverResult.POSITIVE_OVER);
                    } else {
                        PkTrackingUtil.logCatchBeanPkEnd(BattleOverResult.NEGATIVE_OVER);
                    }
                }
            } else {
                PkTrackingUtil.logCatchBeanPkEnd(BattleOverResult.TIME_OUT);
            }
        }
        BattleOverResult finishType = (model == null || model.trackingModel == null) ? null : model.trackingModel.finishType;
        // Only exactly FINISH or NONE report punish end, so either status logs both the PK-end and
        // the punish-end event in one call.
        if (competitionStatus == CompetitionStatus.FINISH || competitionStatus == CompetitionStatus.NONE) {
            logEvent(StringBuilders.build(StringBuilders.obtain().append("tryReportPunishEndEvent status:").append(competitionStatus).append(" finishType:").append(finishType)));
            if (finishType != null) {
                BattleOverResult battleOverResult = finishType;
                PkTrackingUtil.logCompetitionPunishEnd(battleOverResult, false);

            } else {
                String message = StringBuilders.build(StringBuilders.obtain().append("tryReportPunishEndEventByDisconnectId getDisconnectId:").append(LinkServiceLocator.getLiveMatchHelper().getLinkSession().getDisconnectId()));
                LiveLog.logError(StringBuilders.build(StringBuilders.obtain().append("catch_beans_bar_").append("CatchBeansEventTrackingComponent")), message);
                if (LinkServiceLocator.getLiveMatchHelper().getLinkSession().getDisconnectId() != 0) {
                    PkTrackingUtil.logCompetitionPunishEnd(BattleOverResult.POSITIVE_OVER, false);
                } else {
                    PkTrackingUtil.logCompetitionPunishEnd(BattleOverResult.NEGATIVE_OVER, false);
                }
            }
        }
    }

    @Override
    public final String getLogTag() {
        return "CatchBeansEventTrackingComponent";
    }

    @Override
    public final void onSettleResult(MatchResult matchResult) {
        super.onSettleResult(matchResult);
        // Only WIN or LOSE stamp the server time; any other result, such as DRAW, leaves the
        // stored value unchanged.
        if (matchResult == MatchResult.WIN || matchResult == MatchResult.LOSE) {
            logEvent("set punishStartTime");
            PkTimerState.punishStartTime = ServerTimeUtils.now();
        }
    }
}
