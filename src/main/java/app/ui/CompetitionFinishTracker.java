/*
 * Builds and sends anchor-side take-stage monitor events for the competition invite, reply,
 * cancel, reject and finish flows. Each report method stages keys into the inherited
 * categoryParams with addParam or MonitorParamUtils.putParam, and once into metricParams, then
 * calls sendEvent with a sub-event name under the fixed eventName. fillCommonParams overrides the
 * base hook to add gift, match type, battle id, role, invite type and performer fields. These come
 * from BattleResultHolder, the competition service model and TakeStageTracking. The tracking
 * model's finishTime serves as a rematch counter: reportInviteRequest advances or resets it, and
 * reportRematchCount publishes it.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.Extra;
import com.bytedance.android.livesdk.model.message.CompetitionMessage;
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;

import java.util.Iterator;
import java.util.List;

public class CompetitionFinishTracker extends BaseMatchMonitor {
    public static final int NONE = 0;
    /**
     * Monitor event name returned by getEventName; the per-report action string goes to sendEvent
     * instead.
     */
    public final String eventName;

    public CompetitionFinishTracker() {
        eventName = "ttlive_client_anchor_take_stage_monitor";
    }

    /**
     * Static form that takes the tracker explicitly; it stages the inviter role, the match type
     * via logMatchType and the caller's reason before sending cancel_request.
     */
    public static void reportCancelRequest(CompetitionFinishTracker tracker, String str, BizType3 bizType3) {
        tracker.addParam("inviter", "role_type", true);
        logMatchType(tracker, bizType3);
        tracker.addParam(str, "reason", true);
        tracker.sendEvent("cancel_request");
    }

    /**
     * Invitee-side counterpart with the same shape as reportCancelRequest: it records the invitee
     * role and sends reject_request.
     */
    public static void reportRejectRequest(CompetitionFinishTracker tracker, String str, BizType3 bizType3) {
        tracker.addParam(str, "reason", true);
        tracker.addParam("invitee", "role_type", true);
        logMatchType(tracker, bizType3);
        tracker.sendEvent("reject_request");
    }

    /**
     * Fixed business type 1, which the audience-side tracker also returns.
     */
    @Override
    public int getBizType() {
        return 1;
    }

    /**
     * Marks this tracker as anchor-side; the audience tracker returns false here.
     */
    @Override
    public boolean isAnchorSide() {
        return true;
    }

    /**
     * Runs the base common params first, then adds competition fields; each competition model
     * lookup passes false and tolerates a null model.
     */
    @Override
    public final void fillCommonParams() {
        super.fillCommonParams();
        List<GiftMode> giftModes = BattleResultHolder.getGiftModes();
        GiftMode giftMode = null;
        if (giftModes != null) {
            // Linear search for the first GiftMode whose giftId equals
            // BattleResultHolder.currentGiftId; the loop stops at the first match or at the end of
            // the list, leaving giftMode null.
            Iterator<GiftMode> it = giftModes.iterator();
            while (true) {
                if (it.hasNext()) {
                    GiftMode next = it.next();
                    if (((GiftMode) next).giftId == BattleResultHolder.currentGiftId) {
                        giftMode = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            GiftMode giftMode2 = giftMode;
            if (giftMode2 != null) {
                long j = giftMode2.giftId;
                // gift_id is written only for a found mode with a positive id, so an id of 0 or no
                // match leaves the key out.
                if (j > 0) {
                    MonitorParamUtils.putParam(categoryParams, "gift_id", j, true);
                }
            }
        }
        MatchType matchType = EventReporter20.getMatchType();
        addParam(MatchTypeNames.getMatchTypeName(matchType), "match_type", true);
        CompetitionModel competitionModel = LiveInteractServices.getCompetitionService().getCompetitionModel(false);
        // battle_id falls back to an empty string when no competition model exists.
        MonitorParamUtils.putParam(categoryParams, "battle_id", competitionModel != null ? String.valueOf(competitionModel.currentCompetitionId) : "", true);
        CompetitionModel competitionModel2 = LiveInteractServices.getCompetitionService().getCompetitionModel(false);
        CompetitionTrackingModel competitionTrackingModel = competitionModel2 != null ? competitionModel2.trackingModel : null;
        Boolean isInviter = competitionTrackingModel != null ? competitionTrackingModel.isInviter : null;
        // The role is inviter only when isTrue accepts the tracking flag, and invitee otherwise; a
        // missing model or tracking model feeds null into the check. This role_type call passes
        // false as the third argument, while the report methods pass true.
        if (LiveUtilsKt.isTrue(isInviter)) {
            addParam("inviter", "role_type", false);
        } else {
            addParam("invitee", "role_type", false);
        }
        CompetitionModel competitionModel3 = LiveInteractServices.getCompetitionService().getCompetitionModel(false);
        CompetitionTrackingModel competitionTrackingModel2 = competitionModel3 != null ? competitionModel3.trackingModel : null;
        Boolean isRematch = competitionTrackingModel2 != null ? competitionTrackingModel2.isRematch : null;
        // Same pattern for the invite type: rematch when the tracking flag is accepted, normal
        // otherwise.
        if (LiveUtilsKt.isTrue(isRematch)) {
            addParam("rematch", "invite_type", true);
        } else {
            addParam("normal", "invite_type", true);
        }
        // performer_uid is added only while TakeStageTracking reports a performance in progress.
        if (TakeStageTracking.isInPerformance()) {
            MonitorParamUtils.putParam(categoryParams, "performer_uid", TakeStageTracking.getPerformerUid(), true);
        }
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }

    /**
     * z chooses between continuing and restarting the rematch counter: with z true a finishTime of
     * 2 becomes 3, and with z false it resets to 0.
     */
    public final void reportInviteRequest(BizType3 bizType3, boolean z) {
        addParam("inviter", "role_type", true);
        logMatchType(this, bizType3);
        CompetitionModel competitionModel = LiveInteractServices.getCompetitionService().getCompetitionModel(false);
        CompetitionTrackingModel competitionTrackingModel = competitionModel != null ? competitionModel.trackingModel : null;
        if (competitionTrackingModel != null) {
            // The counter is updated before reportRematchCount, so the sent rematch_count reflects
            // this request. With no tracking model the update is skipped.
            competitionTrackingModel.finishTime = z ? competitionTrackingModel.finishTime + 1L : 0L;
        }
        reportRematchCount();
        sendEvent("invite_request");
    }

    /**
     * Marks success, then records how long the invite message took to create. When the response is
     * an ApiResponse with extra data, the cost is extra.now minus the inherited startTime: now
     * 1500 and startTime 1200 give 300. log_id and rematch_count are added regardless.
     */
    public final void reportInviteSucceed(CompetitionInviteResult competitionInviteResult, BizType3 bizType3) {
        addParam("inviter", "role_type", true);
        logMatchType(this, bizType3);
        markSuccess();
        Object obj = competitionInviteResult.response;
        if (obj instanceof ApiResponse) {
            BaseResponse baseResponse = (BaseResponse) obj;
            if (baseResponse != null) {
                Extra extra = baseResponse.extra;
                if (extra != null) {
                    MonitorParamUtils.putParam(categoryParams, "invite_message_create_cost", extra.now - this.startTime, true);
                }
            }
        }
        MonitorParamUtils.putParam(categoryParams, "log_id", competitionInviteResult.logId, true);
        reportRematchCount();
        sendEvent("invite_succeed");
    }

    /**
     * j is the caller-measured cost; putError records th alongside the inviter role and the match
     * type.
     */
    public final void reportInviteFailed(Throwable th, long j, BizType3 bizType3) {
        addParam("inviter", "role_type", true);
        logMatchType(this, bizType3);
        putError(th);
        MonitorParamUtils.putParam(categoryParams, "cost", j, true);
        reportRematchCount();
        sendEvent("invite_failed");
    }

    /**
     * is_last_accept is 1 when z is true and 0 otherwise; no role or match type is staged here.
     */
    public final void reportAcceptSucceed(CompetitionReplyResult competitionReplyResult, boolean z) {
        markSuccess();
        MonitorParamUtils.putParam(categoryParams, "log_id", competitionReplyResult.logId, true);
        addParam(z ? 1 : 0, "is_last_accept", true);
        reportRematchCount();
        sendEvent("accept_succeed");
    }

    /**
     * str is the log id of the cancel call; the inviter role matches the one in
     * reportCancelRequest.
     */
    public final void reportCancelSucceed(BizType3 bizType3, String str) {
        addParam("inviter", "role_type", true);
        logMatchType(this, bizType3);
        markSuccess();
        MonitorParamUtils.putParam(categoryParams, "log_id", str, true);
        sendEvent("cancel_succeed");
    }

    /**
     * The reply result supplies log_id; str is the reject reason, sent with the invitee role.
     */
    public final void reportRejectSucceed(CompetitionReplyResult competitionReplyResult, BizType3 bizType3, String str) {
        markSuccess();
        logMatchType(this, bizType3);
        MonitorParamUtils.putParam(categoryParams, "log_id", competitionReplyResult.logId, true);
        addParam(str, "reason", true);
        addParam("invitee", "role_type", true);
        sendEvent("reject_succeed");
    }

    /**
     * Scene precedence: z2 wins, so z2 true gives invite_each_other whatever z is. Otherwise z
     * true gives normal and z false gives match_icon. j is recorded as prepare_duration.
     */
    public final void reportReceivePanelShow(boolean z, boolean z2, BizType3 bizType3, long j) {
        addParam(z2 ? "invite_each_other" : z ? "normal" : "match_icon", "scene", true);
        addParam("invite", "message_type", true);
        MonitorParamUtils.putParam(categoryParams, "prepare_duration", j, true);
        addParam("invitee", "role_type", true);
        logMatchType(this, bizType3);
        reportRematchCount();
        sendEvent("receive_panel_show");
    }

    /**
     * str is the dismiss reason; unlike the show event, no scene or rematch count is sent.
     */
    public final void reportReceivePanelDismiss(BizType3 bizType3, String str) {
        addParam(str, "reason", true);
        logMatchType(this, bizType3);
        addParam("invitee", "role_type", true);
        sendEvent("receive_panel_dismiss");
    }

    /**
     * handleCompetitionMessage stages the shared message fields first. The fetch cost from
     * BaseMatchMonitor.getCompetitionDelay is added only for a CompetitionMessage payload, and the
     * replier uid only when the session is a ReconnectedSession.
     */
    public final void reportAcceptMessage(CompetitionSession competitionSession) {
        handleCompetitionMessage(competitionSession);
        if (competitionSession.payload instanceof CompetitionMessage) {
            MonitorParamUtils.putParam(categoryParams, "accept_message_fetch_cost", BaseMatchMonitor.getCompetitionDelay(competitionSession), true);
        }
        if (competitionSession instanceof ReconnectedSession) {
            MonitorParamUtils.putParam(categoryParams, "action_by_userId", ((ReconnectedSession) competitionSession).replierUid, true);
        }
        reportRematchCount();
        sendEvent("accept_message");
    }

    /**
     * The replier uid is added only when the session is a RejectMessage; no rematch count is sent.
     */
    public final void reportRejectMessage(CompetitionSession competitionSession) {
        handleCompetitionMessage(competitionSession);
        if (competitionSession instanceof RejectMessage) {
            MonitorParamUtils.putParam(categoryParams, "action_by_userId", ((RejectMessage) competitionSession).replierUid, true);
        }
        sendEvent("reject_message");
    }

    /**
     * i is the chosen option and j the time from panel show to decision; j is the only value in
     * this class written to metricParams rather than categoryParams.
     */
    public final void reportReceivePanelClick(int i, long j, BizType3 bizType3) {
        addParam(i, "selection", true);
        addParam("normal", "scene", true);
        MonitorParamUtils.putParam(metricParams, "show_to_decide_dur", j, true);
        logMatchType(this, bizType3);
        addParam("invitee", "role_type", true);
        reportRematchCount();
        sendEvent("receive_panel_click");
    }

    /**
     * Mirrors reportRejectSucceed for the failure path: putError takes the place of markSuccess,
     * and no log id is recorded.
     */
    public final void reportRejectFailed(Throwable th, BizType3 bizType3, String str) {
        putError(th);
        addParam("invitee", "role_type", true);
        logMatchType(this, bizType3);
        addParam(str, "reason", true);
        sendEvent("reject_failed");
    }

    /**
     * Publishes the tracking model's finishTime as rematch_count, passing null when the model or
     * the tracking model is missing. Several report methods call this just before sendEvent.
     */
    public final void reportRematchCount() {
        CompetitionModel competitionModel = LiveInteractServices.getCompetitionService().getCompetitionModel(false);
        CompetitionTrackingModel competitionTrackingModel = competitionModel != null ? competitionModel.trackingModel : null;
        Long rematchCount = competitionTrackingModel != null ? competitionTrackingModel.finishTime : null;
        MonitorParamUtils.putParam(categoryParams, "rematch_count", rematchCount, true);
    }

    /**
     * z is stored under rematch_stauts, and j as prepare_invite_duration.
     */
    public final void reportInvitePanelShow(boolean z, BizType3 bizType3, long j) {
        MonitorParamUtils.putParam(categoryParams, "rematch_stauts", z, true);
        logMatchType(this, bizType3);
        addParam("inviter", "role_type", true);
        MonitorParamUtils.putParam(categoryParams, "prepare_invite_duration", j, true);
        sendEvent("invite_panel_show");
    }

    /**
     * In this failure variant the rematch flag goes through addParam as isRematch, and str is the
     * reason.
     */
    public final void reportInvitePanelShowFailed(String str, boolean z, BizType3 bizType3) {
        addParam(z, "isRematch", true);
        addParam(str, "reason", true);
        logMatchType(this, bizType3);
        addParam("inviter", "role_type", true);
        sendEvent("invite_panel_show_failed");
    }

    /**
     * j is the punishment duration, and z tells whether it was cut short.
     */
    public final void reportPunishFinishRequest(long j, String str, boolean z) {
        addParam(z, "cut_short", true);
        addParam(str, "reason", true);
        MonitorParamUtils.putParam(categoryParams, "punish_duration", j, true);
        sendEvent("punish_finish_request");
    }

    /**
     * j is the match duration, and z tells whether it was cut short.
     */
    public final void reportLeaveLinkmicRequest(long j, String str, boolean z) {
        addParam(j, "match_duration", true);
        addParam(str, "reason", true);
        addParam(z, "cut_short", true);
        sendEvent("leave_linkmic_request");
    }

    /**
     * i is a numeric reason code and j the match duration; cut_short is fixed to false for this
     * request.
     */
    public final void reportBattleFinishRequest(int i, long j) {
        addParam(j, "match_duration", true);
        addParam(i, "reason", true);
        addParam(Boolean.FALSE, "cut_short", true);
        sendEvent("battle_finish_request");
    }

    /**
     * str is the finish call's log id and z the cut-short flag, both recorded after markSuccess.
     */
    public final void reportBattleFinishSucceed(String str, boolean z) {
        markSuccess();
        addParam(z, "cut_short", true);
        MonitorParamUtils.putParam(categoryParams, "log_id", str, true);
        sendEvent("battle_finish_succeed");
    }
}
