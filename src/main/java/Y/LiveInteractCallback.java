/*
 * Gathers the callbacks of several live-interaction features behind one Consumer2 type:
 * take-the-stage competitions, treasure-box envelopes, a voice-chat layout update and a
 * competition timer. Each instance stores a kind plus one long and two object slots, and accept
 * hands the result to the handler for that kind. Each handler casts the slots to the types it
 * expects, so an instance whose slots do not match its kind throws ClassCastException when the
 * result arrives. Failure handlers report elapsed time or ids from the stored long, log, and
 * notify a monitor or coordinator, while success handlers update competition, layout or timer
 * state.
 */
package Y;

import X.AnchorPresenter2;
import X.AnchorTakeStageMonitor;
import X.AudienceTakeStageMonitor;
import X.BizExtra2;
import X.BizType3;
import X.CatchBeansInviterCoordinator;
import X.Clock;
import X.CollectionUtils2;
import X.CompetitionCountTimeConfig;
import X.CompetitionInfoResult;
import X.CompetitionModelConvertor;
import X.CompetitionStateNotifier;
import X.CompetitionTimerManager;
import X.Consumer2;
import X.EmptyList2;
import X.EmptyUnitFunction;
import X.EventBuilder11;
import X.ExtraBaseResponse;
import X.FailReason2;
import X.FriendsRequestLogger;
import X.LinkMicLayoutController;
import X.LinkMicSessionApi;
import X.LinkMode;
import X.LinkRoomController;
import X.LinkmicModeController;
import X.LinkmicModeTracker;
import X.LinkmicPerfReporter;
import X.Logger26;
import X.LiveInteractServices;
import X.MatchFlagHolder;
import X.MatchLogger;
import X.MatchTaskListener;
import X.MatchType;
import X.MessageScene;
import X.MultiGuestPermissionSettingUtil;
import X.SeiValidator;
import X.StringBuilderUtils;
import X.TakeStageInviterCoordinator;
import X.TakeStageLayoutUtil;
import X.TakeStagePlayingCoordinatorAnchor;
import X.TakeStageSwitchTurnResult;
import X.TraceFactory;
import X.TraceLogger;
import X.ErrorMessageHandler;

import android.content.Context;

import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.TakeTheStageBizExtra;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSwitchTurn;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSwitchTurnResponse;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.impl.revenue.treasurebox.TreasureBoxService;
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicVoiceChatLayoutConfigV2Setting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

// Consumer whose behaviour is selected by kind.
public class LiveInteractCallback implements Consumer2 {
    /**
     * Chooses the handler in accept; values outside 0 to 8 are ignored.
     */
    public final int kind;
    /**
     * Meaning depends on kind: a start time for kinds 0, 1 and 5 (elapsed time is now minus it), a
     * competition id for kind 2, a cache expiration for kinds 3 and 4, a selected user id for
     * kinds 6 and 7, and 1 for kind 8 when built by the timer constructor.
     */
    public long sessionId;
    public Object owner;
    public Object listener;

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0: onCompetitionInitiateError((LiveInteractCallback) this, result); return;
            case 1: onInviteRequestError((LiveInteractCallback) this, result); return;
            case 2: onAudienceSei((LiveInteractCallback) this, result); return;
            case 3: onEnvelopeListFailed((LiveInteractCallback) this, result); return;
            case 4: onEnvelopeListFailedRetry((LiveInteractCallback) this, result); return;
            case 5: onUpdateSettingSuccess((LiveInteractCallback) this, result); return;
            case 6: onSwitchTurnSuccess((LiveInteractCallback) this, result); return;
            case 7: onSwitchTurnFailure((LiveInteractCallback) this, result); return;
            case 8: onIntervalTick((LiveInteractCallback) this, result); return;
            default: return;
        }
    }

    // Kind 6 keeps the coordinator as owner; every other kind keeps the monitor as owner.
    public LiveInteractCallback(long competitionId, TakeStagePlayingCoordinatorAnchor coordinator, AnchorTakeStageMonitor monitor, int kind) {
        this.kind = kind;
        // Kind 6 reads owner as the coordinator and listener as the monitor, while kind 7 reads
        // owner as the monitor and listener as the coordinator, so the slots must be swapped for
        // kind 6 to match its handler.
        if (kind != 6) {
            this.owner = monitor;
            this.sessionId = competitionId;
            this.listener = coordinator;
        } else {
            this.owner = coordinator;
            this.listener = monitor;
            this.sessionId = competitionId;
        }
    }

    /**
     * General form for kinds whose slot types are passed directly, e.g. a TreasureBoxService and a
     * Boolean refresh flag for kinds 3 and 4, or a presenter and panel settings for kind 5.
     */
    public LiveInteractCallback(long sessionId, Object owner, Object listener, int kind) {
        this.kind = kind;
        this.sessionId = sessionId;
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Timer form for kind 8: the manager goes to owner, the time unit to listener, and sessionId
     * is fixed at 1, which onIntervalTick passes to addTimerCallback with every tick.
     */
    public LiveInteractCallback(CompetitionTimerManager timerManager, TimeUnit timeUnit, int kind) {
        this.kind = kind;
        this.owner = timerManager;
        this.sessionId = 1L;
        this.listener = timeUnit;
    }

    /**
     * Kind 0: the result is the invite error, and the elapsed time is the wall clock minus
     * sessionId; e.g. a request started at 1,000 ms that fails at 1,450 ms reports 450. The
     * monitor report, which also takes the coordinator's competition type, runs before the
     * exception log and the coordinator's own error handling.
     */
    public static final void onCompetitionInitiateError(LiveInteractCallback self, Object obj) {
        TraceLogger.begin("CatchBeansInviterCoordinator@5d96.competitionInitiate$4");
        Throwable err = (Throwable) obj;
        ((AnchorTakeStageMonitor) self.owner).reportInviteFailed(err, System.currentTimeMillis() - self.sessionId, ((CatchBeansInviterCoordinator) self.listener).getCompetitionType());
        MatchLogger.logException(err);
        ((CatchBeansInviterCoordinator) self.listener).handleInviteError(err);
        TraceLogger.end("CatchBeansInviterCoordinator@5d96.competitionInitiate$4");
    }

    /**
     * Kind 1 follows the same order as kind 0 for the take-stage invite API. It first records the
     * error through TraceFactory, with null as the second argument, and then makes the monitor
     * report.
     */
    public static final void onInviteRequestError(LiveInteractCallback self, Object obj) {
        TraceLogger.begin("TakeStageInviterCoordinator@dae5.requestInviteApi$dispose$3");
        Throwable err = (Throwable) obj;
        LinkMicSessionApi.Companion.getClass();
        TraceFactory.recordError(err, null);
        ((AnchorTakeStageMonitor) self.owner).reportInviteFailed(err, System.currentTimeMillis() - self.sessionId, ((TakeStageInviterCoordinator) self.listener).getCompetitionType());
        MatchLogger.logException(err);
        ((TakeStageInviterCoordinator) self.listener).onInviteError(err);
        TraceLogger.end("TakeStageInviterCoordinator@dae5.requestInviteApi$dispose$3");
    }

    /**
     * Kind 2 converts the response into competition info and reports battle-info success before
     * any check. It accepts the info only if the server competitionId equals sessionId, the id
     * carried by the new SEI, and SeiValidator allows the status transition. Exactly one listener
     * path runs: onFail with the id reason, onFail with the status reason, or onSuccess followed
     * by onAdd.
     */
    public static final void onAudienceSei(LiveInteractCallback self, Object obj) {
        TraceLogger.begin("CompetitionAudienceIdentifyHelper@d607.onHandleAudienceSEI$2");
        ExtraBaseResponse paramContainer = (ExtraBaseResponse) obj;
        CompetitionInfoResult infoResult = CompetitionModelConvertor.buildCompetitionInfo(paramContainer);
        ((AudienceTakeStageMonitor) self.owner).reportBattleInfoSucceed("audience_sei_engine");
        Logger26.d("CompetitionAudienceIdentifyHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onHandleAudienceSEI").append(", infoResult = ").append(infoResult)));
        Logger26.i("CompetitionAudienceIdentifyHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onHandleAudienceSEI").append(", newSEICompetitionId=").append(self.sessionId).append(", serverCompetitionId=").append(infoResult.competitionInfo.competitionId).append(", is same = ").append(self.sessionId == infoResult.competitionInfo.competitionId)));
        // The id is checked first, so a result with both a mismatched id and a bad status reports
        // only FAIL_REASON_ID_INVALID.
        if (self.sessionId != infoResult.competitionInfo.competitionId) {
            Logger26.e("CompetitionAudienceIdentifyHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onHandleAudienceSEI").append(", return by newSEICompetitionId and serverCompetitionId is diff")));
            ((MatchTaskListener) self.listener).onFail(MessageScene.SCENE_SEI, FailReason2.FAIL_REASON_ID_INVALID);
        } else if (!SeiValidator.checkCanTransitStatus("onHandleAudienceSEI", infoResult.bizStatus)) {
            Logger26.e("CompetitionAudienceIdentifyHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onHandleAudienceSEI").append(", return by checkCanTransitStatusForAudience = false case2")));
            ((MatchTaskListener) self.listener).onFail(MessageScene.SCENE_SEI, FailReason2.FAIL_REASON_STATUS_INVALID);
        } else {
            MatchTaskListener onSuccess = (MatchTaskListener) self.listener;
            MessageScene scene = MessageScene.SCENE_SEI;
            // onSuccess runs before onAdd, and both receive the same SCENE_SEI scene.
            onSuccess.onSuccess(scene, infoResult);
            ((MatchTaskListener) self.listener).onAdd(scene);
        }
        TraceLogger.end("CompetitionAudienceIdentifyHelper@d607.onHandleAudienceSEI$2");
    }

    /**
     * Kind 3 reports the envelope-list failure with code -1 and the error's message. It also
     * passes the cache expiration held in sessionId, null, and the Boolean refresh flag held in
     * listener, then logs the throwable.
     */
    public static final void onEnvelopeListFailed(LiveInteractCallback self, Object obj) {
        TraceLogger.begin("TreasureBoxService@5211.getEnvelopeList$4");
        Throwable e = (Throwable) obj;
        TreasureBoxService service = (TreasureBoxService) self.owner;
        String errorMessage = e.getMessage();
        long cacheExpiration = self.sessionId;
        Boolean refreshCache = (Boolean) self.listener;

        // The getClass result is discarded; the call only dereferences service, so a null owner
        // throws here before the static report runs.
        service.getClass();
        TreasureBoxService.reportEnvelopeListResult(-1, errorMessage, cacheExpiration, null, refreshCache);

        Logger26.e("TreasureBoxService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("err stack: ").append(e)));
        TraceLogger.end("TreasureBoxService@5211.getEnvelopeList$4");
    }

    /**
     * Kind 4 makes the same report and log as kind 3; only the trace label differs.
     */
    public static final void onEnvelopeListFailedRetry(LiveInteractCallback self, Object obj) {
        TraceLogger.begin("TreasureBoxService@5211.getEnvelopeList$6");
        Throwable e = (Throwable) obj;
        TreasureBoxService service = (TreasureBoxService) self.owner;
        String errorMessage = e.getMessage();
        long cacheExpiration = self.sessionId;
        Boolean refreshCache = (Boolean) self.listener;

        service.getClass();
        TreasureBoxService.reportEnvelopeListResult(-1, errorMessage, cacheExpiration, null, refreshCache);

        Logger26.e("TreasureBoxService", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("err stack: ").append(e)));
        TraceLogger.end("TreasureBoxService@5211.getEnvelopeList$6");
    }

    /**
     * Kind 5 runs after the setting update succeeds. It reports the duration since sessionId with
     * the response log id, then reapplies the voice-chat layout config through the link-room
     * state, and finally sets the default link mode and tracks it.
     */
    public static final void onUpdateSettingSuccess(LiveInteractCallback self, Object obj) {
        TraceLogger.begin("VoiceChatAnchorPresenter@f74d.requestUpdateSetting$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        Logger26.i("VoiceChatAnchorPresenter", "requestUpdateSetting success");
        LinkmicPerfReporter.reportDuration(Clock.now() - self.sessionId, "update_setting", baseResponse.logId, "change_layout");
        ((AnchorPresenter2) self.owner).getClass();
        Logger26.i("VoiceChatAnchorPresenter", "switchLayout");
        LinkRoomController linkRoomController = LiveInteractServices.getMultiGuestV3Service().getLinkRoomController();
        // Either the controller or its state may be null; the layout step is then skipped, but
        // mode switching still runs.
        if (linkRoomController != null) {
            LinkMicLayoutController linkMicLayoutController = linkRoomController.getLinkRoomState();
            if (linkMicLayoutController != null) {
                linkMicLayoutController.runWithCallback(LivesdkLinkmicVoiceChatLayoutConfigV2Setting.INSTANCE.getValue(), new EmptyUnitFunction(), false, false, true, false);
            }
        }
        // The AB flag decides which panel field sets the mode's second argument: a value of 3
        // gives true, and any other value gives false.
        if (MultiGuestPermissionSettingUtil.isMultiGuestAbEnabled()) {
            LinkmicModeController.setMode(LinkMode.DEFAULT_MODE, ((MultiLiveAnchorPanelSettings) self.listener).allowRequestFromOthers == 3, true);
        } else {
            LinkmicModeController.setMode(LinkMode.DEFAULT_MODE, ((MultiLiveAnchorPanelSettings) self.listener).allowViewerReq == 3, true);
        }
        LinkmicModeTracker.track(LinkMode.DEFAULT_MODE);
        // Request logging happens only when the same AB flag is on.
        if (MultiGuestPermissionSettingUtil.isMultiGuestAbEnabled()) {
            FriendsRequestLogger.logRequest(LinkMode.DEFAULT_MODE);
        }
        TraceLogger.end("VoiceChatAnchorPresenter@f74d.requestUpdateSetting$1");
    }

    /**
     * Kind 6 builds a switch-turn result from the response and applies the new performer sequence
     * to the coordinator when it has at least two performers. After that, whether or not the
     * sequence was applied, it records success on the monitor, notifies a state change and calls
     * onEnd on the coordinator.
     */
    public static final void onSwitchTurnSuccess(LiveInteractCallback self, Object obj) {
        TraceLogger.begin("TakeStagePlayingCoordinatorAnchor@341b.requestSwitchTurn$2");
        BaseResponse baseResponse = (BaseResponse) obj;

        MatchFlagHolder flagHolder = new MatchFlagHolder();
        flagHolder.logId = baseResponse.logId;
        CompetitionSwitchTurnResponse.ResponseData responseData = (CompetitionSwitchTurnResponse.ResponseData) baseResponse.data;
        flagHolder.data = responseData;
        long finalCallDurationFallback = CompetitionCountTimeConfig.finalCallDurationFallback;
        BizType3 bizType = BizType3.TAKE_THE_STAGE;
        CompetitionSwitchTurn competitionInfo = responseData.switchTurnInfo;
        CompetitionSwitchTurn.TakeTheStageBiz takeTheStageBiz;
        // Only the planned performance start and end times come from the response, and each falls
        // back to 0 when switchTurnInfo or its takeTheStageBiz is null.
        CompetitionCountTimeConfig config = new CompetitionCountTimeConfig(
                bizType,
                0L,
                competitionInfo != null && (takeTheStageBiz = competitionInfo.takeTheStageBiz) != null ? takeTheStageBiz.performanceStartTime : 0L,
                competitionInfo != null && (takeTheStageBiz = competitionInfo.takeTheStageBiz) != null ? takeTheStageBiz.plannedPerformanceEndTime : 0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                2034);
        flagHolder.role = config;
        flagHolder.bizExtra = CompetitionModelConvertor.toTakeTheStageExtraFromSwitchTurn(competitionInfo != null ? competitionInfo.takeTheStageBiz : null);
        CompetitionSwitchTurn competitionInfo2 = responseData.switchTurnInfo;
        // Auto final call is enabled only when the response carries takeTheStageBiz and its
        // initiateAutoFinalCall is true.
        flagHolder.enabled = competitionInfo2 != null && (takeTheStageBiz = competitionInfo2.takeTheStageBiz) != null ? takeTheStageBiz.initiateAutoFinalCall : false;

        TakeStageSwitchTurnResult result = new TakeStageSwitchTurnResult(flagHolder);
        result.copyFrom(flagHolder);

        TakeStagePlayingCoordinatorAnchor coordinator = (TakeStagePlayingCoordinatorAnchor) self.owner;
        coordinator.getClass();

        Collection performerIds;
        TakeTheStageBizExtra takeTheStageExtra;
        BizExtra2 bizExtra = result.bizExtra;
        // Performer ids come only from a TakeTheStageBizExtra with a non-null performAnchors list,
        // kept in anchor order; any other extra yields the empty list.
        if (bizExtra instanceof TakeTheStageBizExtra
                && (takeTheStageExtra = (TakeTheStageBizExtra) bizExtra) != null
                && takeTheStageExtra.performAnchors != null) {
            List<TakeTheStageBizExtra.PerformAnchor> performAnchors = takeTheStageExtra.performAnchors;
            Collection destination = new ArrayList(CollectionUtils2.sizeOrDefault(performAnchors, 10));
            for (TakeTheStageBizExtra.PerformAnchor anchor : performAnchors) {
                destination.add(Long.valueOf(anchor.userId));
            }
            performerIds = destination;
        } else {
            performerIds = EmptyList2.INSTANCE;
        }

        // Copying into a new ArrayList gives battleTeamResult a list of its own rather than the
        // collection built above.
        List<Long> performSequenceInfo = new ArrayList<>(performerIds);
        // Fewer than two performers leaves turn state and layout untouched and only logs an error;
        // e.g. a single anchor gives size 1 and the switch is skipped.
        if (performSequenceInfo.size() <= 1) {
            Logger26.e("TakeStagePlayingCoordinatorAnchor", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleSwitchTurn: performSequenceInfo.size <= 1, size=").append(performSequenceInfo.size())));
        } else {
            // The sequence, turn id and performer id are written before the layout switch receives
            // the competition info and before the count-down starts.
            coordinator.getCompetitionInfo().battleTeamResult.setSequence(performSequenceInfo);
            coordinator.getCompetitionInfo().battleTeamResult.currentTurnId = result.countTimeConfig.turnId;
            coordinator.getCompetitionInfo().battleTask.currentPerformerId = result.countTimeConfig.performerId;
            TakeStageLayoutUtil.switchLayoutToBigSmallStreamMode("handleSwitchTurnResult", coordinator.dataChannel, coordinator.getCompetitionInfo(), true);
            coordinator.startSwitchTurnCountTime();
        }

        AnchorTakeStageMonitor monitor = (AnchorTakeStageMonitor) self.listener;
        long selectUid = self.sessionId;
        String logId = result.logId;
        monitor.recordSuccess();
        // Here sessionId holds the selected user id. It is attached to the monitor event together
        // with the response log id before switch_turn_succeed is logged.
        EventBuilder11.putParam(monitor.eventBuilder, "select_uid", Long.valueOf(selectUid), true);
        EventBuilder11.putParam(monitor.eventBuilder, "log_id", logId, true);
        monitor.logEvent("switch_turn_succeed");
        CompetitionStateNotifier.notifyStateChanged(true, true);
        ((TakeStagePlayingCoordinatorAnchor) self.owner).onEnd();

        Logger26.i("TakeStagePlayingCoordinatorAnchor", "handleSwitchTurn, success");
        TraceLogger.end("TakeStagePlayingCoordinatorAnchor@341b.requestSwitchTurn$2");
    }

    /**
     * Kind 7 records the failure and the selected user on the monitor and logs switch_turn_failed.
     * It then shows the error through ErrorMessageHandler, using the context of the coordinator's
     * widget.
     */
    public static final void onSwitchTurnFailure(LiveInteractCallback self, Object obj) {
        TraceLogger.begin("TakeStagePlayingCoordinatorAnchor@341b.requestSwitchTurn$3");
        Throwable error = (Throwable) obj;
        AnchorTakeStageMonitor monitor = (AnchorTakeStageMonitor) self.owner;
        long selectUid = self.sessionId;
        monitor.recordFailure(error);
        EventBuilder11.putParam(monitor.eventBuilder, "select_uid", Long.valueOf(selectUid), true);
        monitor.logEvent("switch_turn_failed");
        MatchType matchType = MatchType.MATCH_TYPE_TAKE_THE_STAGE;
        Context context = ((TakeStagePlayingCoordinatorAnchor) self.listener).widget.context;
        PlaybookUtilKt.getErrorCodeOf(error);
        ErrorMessageHandler.handleError(matchType, context, error);
        Logger26.e("TakeStagePlayingCoordinatorAnchor", "handleSwitchTurn, fail");
        TraceLogger.end("TakeStagePlayingCoordinatorAnchor@341b.requestSwitchTurn$3");
    }

    /**
     * Kind 8: each emitted Long is forwarded to the timer manager together with sessionId and the
     * stored TimeUnit.
     */
    public static final void onIntervalTick(LiveInteractCallback self, Object obj) {
        TraceLogger.begin("CompetitionTimerManager@5b2f.startInterval$1");
        Long l = (Long) obj;
        ((CompetitionTimerManager) self.owner).addTimerCallback(self.sessionId, l, (TimeUnit) self.listener);
        TraceLogger.end("CompetitionTimerManager@5b2f.startInterval$1");
    }
}
