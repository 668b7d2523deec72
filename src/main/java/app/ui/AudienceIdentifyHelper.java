/*
 * Checks a competition message received by an audience-side state and reports the outcome to a
 * MatchTaskListener as a finished-room hit, an accepted message or a rejected one with a reason.
 * The two instance fields hold no logic here. NoneAudienceState.onSeiReceived reads and writes
 * them to remember the last competition id it asked the server about and the subscription of that
 * request, so each helper instance carries that dedup state for one state object.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageV2FixEndTimeSetting;

public final class AudienceIdentifyHelper {

    public long lastCompetitionId;
    public Disposable8 requestDisposable;

    /**
     * The finished-room cache is consulted first, and on a hit the listener only gets onFailed
     * with HIT_FINISH_CACHE. For the three accepted message types, onUpdate with a null result
     * runs before the id check, so listener data is refreshed even when onFailed with ID_INVALID
     * follows. onAdd comes only after a valid id. Any other message type gets onFailed with
     * STATUS_INVALID and no onUpdate.
     */
    public static void handleAudienceMsg(
            MatchTaskListener match,
            BizInfo bizInfo, CompetitionMessage2 message) {
        Logger26.i("CompetitionAudienceIdentifyHelper",
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                        .append("onHandleAudienceMsg")
                        .append(", message = ").append(message)));
        boolean checkResult = false;

        long competitionId = message.info.competitionId;
        boolean checkRoomFinishCompetitionId = CompetitionModelStatic.isRoomFinished(CohostUtils2.getCurrentRoom(),
                competitionId);
        if (checkRoomFinishCompetitionId) {
            Logger26.w("CompetitionAudienceIdentifyHelper",
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                            .append("onHandleAudienceMsg")
                            .append(", return by checkRoomFinishCompetitionId = true, competitionId=")
                            .append(message.info.competitionId)));
            match.onFailed(MessageScene.SCENE_MSG, FailReason2.FAIL_REASON_HIT_FINISH_CACHE);
            return;
        }

        if (message instanceof CompetitionRestartState) {
            match.onUpdate(MessageScene.SCENE_MSG, null);
            // The id is checked against the room helper's current info, not against the message
            // itself.
            checkResult = SeiValidator.isCompetitionIdValid(bizInfo, LiveInteractServices.getLiveMatchHelper().getRoomHelper().getCurrentInfo());
            if (checkResult) {
                match.onAdd(MessageScene.SCENE_MSG);
            } else {
                match.onFailed(MessageScene.SCENE_MSG, FailReason2.FAIL_REASON_ID_INVALID);
            }
        } else if (message instanceof SettlementStartMessage) {
            boolean enabled = LiveCoHostTakeTheStageV2FixEndTimeSetting.INSTANCE.getValue();
            // With the setting off, the listener receives no callback at all: no onUpdate, onAdd
            // or onFailed.
            if (!enabled) {
                return;
            }

            match.onUpdate(MessageScene.SCENE_MSG, null);
            checkResult = SeiValidator.isCompetitionIdValid(bizInfo, LiveInteractServices.getLiveMatchHelper().getRoomHelper().getCurrentInfo());
            if (checkResult) {
                match.onAdd(MessageScene.SCENE_MSG);
            } else {
                match.onFailed(MessageScene.SCENE_MSG, FailReason2.FAIL_REASON_ID_INVALID);
            }
        } else if (message instanceof CompetitionSettlementEndMessage) {
            match.onUpdate(MessageScene.SCENE_MSG, null);
            checkResult = SeiValidator.isCompetitionIdValid(bizInfo, LiveInteractServices.getLiveMatchHelper().getRoomHelper().getCurrentInfo());
            if (checkResult) {
                match.onAdd(MessageScene.SCENE_MSG);
            } else {
                match.onFailed(MessageScene.SCENE_MSG, FailReason2.FAIL_REASON_ID_INVALID);
            }
        } else {
            match.onFailed(MessageScene.SCENE_MSG, FailReason2.FAIL_REASON_STATUS_INVALID);
            return;
        }

    }

    public static final int NONE = 0;
}
