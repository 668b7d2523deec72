/*
 * Audience-side counterpart of the anchor take-stage monitor: it reports battle info, battle
 * finish and final-call events under a fixed event name. fillCommonParams adds gift, match type,
 * current user, battle id and performer fields.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode;

import java.util.Iterator;
import java.util.List;

public final class EventTracker8 extends BaseMatchMonitor {
    /**
     * Fixed monitor event name; report methods pass their action to sendEvent.
     */
    public final String eventName;

    public EventTracker8() {
        eventName = "ttlive_client_audience_take_stage_monitor";
    }

    @Override
    public final int getBizType() {
        return 1;
    }

    /**
     * Audience side, so this returns false while the business type stays 1.
     */
    @Override
    public final boolean isAnchorSide() {
        return false;
    }

    @Override
    public final void fillCommonParams() {
        super.fillCommonParams();
        List<GiftMode> giftModes = BattleResultHolder.getGiftModes();
        GiftMode giftMode = null;
        if (giftModes != null) {
            // Finds the first gift mode whose id equals the current gift id; gift_id is recorded
            // only for a match with a positive id.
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
                if (j > 0) {
                    MonitorParamUtils.putParam(categoryParams, "gift_id", j, true);
                }
            }
        }
        MatchType currentMatchType = LiveInteractServices.getLiveMatchService().getMatchType();
        // Match type precedence: the live match service's type when isMatch holds. Otherwise the
        // competition service's current business type, converted to a proto type when it is
        // take-the-stage. Otherwise UNKNOWN. The name comes from the audience-specific mapping.
        MatchType matchType = currentMatchType.isMatch() ? LiveInteractServices.getLiveMatchService().getMatchType() : LiveInteractServices.getCompetitionService().getCurrentBizType().isTakeTheStage() ? MatchTypeUtils.toProtoType(LiveInteractServices.getCompetitionService().getCurrentBizType()) : MatchType.UNKNOWN;
        addParam(MatchTypeNames.getAudienceMatchTypeName(matchType), "match_type", true);
        MonitorParamUtils.putParam(categoryParams, "current_user_id", CompetitionUtils.getCurrentUserId(), true);
        CompetitionModel competitionModel = LiveInteractServices.getCompetitionService().getCompetitionModel(false);
        // battle_id is an empty string when no competition model exists.
        MonitorParamUtils.putParam(categoryParams, "battle_id", competitionModel != null ? String.valueOf(competitionModel.currentCompetitionId) : "", true);
        if (TakeStageTracking.isInPerformance()) {
            MonitorParamUtils.putParam(categoryParams, "performer_uid", TakeStageTracking.getPerformerUid(), true);
        }
    }

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    /**
     * Success and failure variants share the scene key; the failure path calls putError instead of
     * markSuccess.
     */
    public final void reportBattleInfoSucceed(String str) {
        markSuccess();
        addParam(str, "scene", true);
        sendEvent("battle_info_succeed");
    }

    public final void reportBattleInfoFailed(String str, Throwable th) {
        addParam(str, "scene", true);
        putError(th);
        sendEvent("battle_info_failed");
    }

    /**
     * j is the match duration and z whether the viewer left the room. stage is 0 while the
     * competition state is playing, including the result phase, and 1 otherwise.
     */
    public final void reportBattleFinish(long j, boolean z) {
        MonitorParamUtils.putParam(categoryParams, "match_duration", j, true);
        if (LiveInteractServices.getCompetitionService().getCompetitionState(false).isPlayingIncludeResult()) {
            addParam(0, "stage", true);
        } else {
            addParam(1, "stage", true);
        }
        addParam(z, "is_leave_room", true);
        sendEvent("battle_finish");
    }

    /**
     * Only the scene is staged before the final_call_start event.
     */
    public final void reportFinalCallStart(String str) {
        addParam(str, "scene", true);
        sendEvent("final_call_start");
    }
}
