/*
 * Checks a received CompetitionInfo and either hands it to a caller or schedules a retry.
 * validateCompetitionInfo runs a fixed sequence of checks, and the first one that fails decides
 * the result type. The checks are: common block present, type-specific payload present, channel id
 * matching the current service, and competition id non-zero and not marked finished for the
 * current room. The last check requires the converted status to be in an allowed set. identify
 * calls validateCompetitionInfo; on success it passes the info to the callback with code 0, and on
 * failure it may post a delayed RetryRunnable to the main thread.
 */
package app.ui;

import app.lambda.RetryRunnable;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAudienceCheckBattleInfoSetting;
import com.bytedance.ies.sdk.widgets.LiveWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompetitionInfoIdentifier {
    /**
     * Returns on the first failure after logging a warning, so later checks never run for an info
     * that already failed. A fully valid info yields true with ValidateResultType.SUCCESS.
     */
    public static ValidateCompetitionInfoResult validateCompetitionInfo(CompetitionInfo competitionInfo) {
        CompetitionCommon competitionCommon = competitionInfo.bizCommon;
        if (competitionCommon == null) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("validateCompetitionInfo");
            newBuilder.append(": bizCommon is empty");
            LiveLogger.warn("CompetitionInfoIdentifier", StringBuilderUtils.build(newBuilder));
            return new ValidateCompetitionInfoResult(false, ValidateResultType.FAIL_BIZ_COMMON_NULL);
        }
        // The type may be null. A null type skips both payload checks below and goes straight to
        // the channel check.
        Integer bizType = competitionCommon.type;
        int type = MatchType.MATCH_TYPE_CATCH_BEANS.getType();
        if (bizType != null && bizType.intValue() == type) {
            // A catch-beans match needs beansInfo. A missing one is reported with the same
            // FAIL_TAKE_STAGE_INFO_NULL type as the take-the-stage check.
            if (competitionInfo.beansInfo == null) {
                StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                newBuilder2.append("validateCompetitionInfo");
                newBuilder2.append(": beanInfo is empty");
                LiveLogger.warn("CompetitionInfoIdentifier", StringBuilderUtils.build(newBuilder2));
                return new ValidateCompetitionInfoResult(false, ValidateResultType.FAIL_TAKE_STAGE_INFO_NULL);
            }
        } else {
            int type2 = MatchType.MATCH_TYPE_TAKE_THE_STAGE.getType();
            // Only the take-the-stage type requires takeTheStageInfo; every other type, and a null
            // type, passes this step.
            if (bizType != null && bizType.intValue() == type2 && competitionInfo.takeTheStageInfo == null) {
                StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
                newBuilder3.append("validateCompetitionInfo");
                newBuilder3.append(": takeTheStageInfo is empty");
                LiveLogger.warn("CompetitionInfoIdentifier", StringBuilderUtils.build(newBuilder3));
                return new ValidateCompetitionInfoResult(false, ValidateResultType.FAIL_TAKE_STAGE_INFO_NULL);
            }
        }
        // Rejects info whose channel id differs from the one the competition external service
        // reports now, which the log describes as the channel having changed.
        if (competitionCommon.channelId != LinkMicServices.getLiveMatchHelper().getCompetitionExternalService().getChannelId()) {
            LiveLogger.warn("CompetitionInfoIdentifier", "validateCompetitionInfo: channelId has changed");
            return new ValidateCompetitionInfoResult(false, ValidateResultType.FAIL_CHANNEL_ID_MISMATCH);
        }
        long competitionId = competitionCommon.competitionId;
        // Zero is treated as no id and is rejected before the finished lookup.
        if (competitionId == 0) {
            StringBuilder newBuilder4 = StringBuilderUtils.newBuilder();
            newBuilder4.append("validateCompetitionInfo");
            newBuilder4.append(": competitionId is empty ");
            LiveLogger.warn("CompetitionInfoIdentifier", StringBuilderUtils.build(newBuilder4));
            return new ValidateCompetitionInfoResult(false, ValidateResultType.FAIL_COMPETITION_ID_0);
        } else if (CompetitionModelStatic.isCompetitionFinished(CohostUtils.getCurrentRoomId(), competitionId)) {
            StringBuilder newBuilder5 = StringBuilderUtils.newBuilder();
            newBuilder5.append("validateCompetitionInfo");
            newBuilder5.append(": competitionId is expired: ");
            newBuilder5.append(competitionId);
            LiveLogger.warn("CompetitionInfoIdentifier", StringBuilderUtils.build(newBuilder5));
            return new ValidateCompetitionInfoResult(false, ValidateResultType.FAIL_COMPETITION_ID_FINISHED);
        } else {
            // Only the five listed statuses pass. Any other CompetitionStatus value fails with
            // FAIL_COMPETITION_STATUS_FINISHED after the check result is logged.
            CompetitionInfoResult convertCompetitionInfo = CompetitionModelConvertor.convertCompetitionInfo(competitionInfo);
            CompetitionStatus competitionStatus = convertCompetitionInfo.bizStatus;
            boolean statusValid;
            switch (competitionStatus) {
                case START:
                case START_FINAL_CALL:
                case SETTLE:
                case DRAW:
                case PUNISH:
                    statusValid = true;
                    break;
                default:
                    statusValid = false;
                    break;
            }
            StringBuilder newBuilder6 = StringBuilderUtils.newBuilder();
            newBuilder6.append("checkCompetitionStatus");
            newBuilder6.append(", source=");
            newBuilder6.append("validateCompetitionInfo");
            newBuilder6.append(", checkResult=");
            newBuilder6.append(statusValid);
            newBuilder6.append(", infoResult.bizStatus=");
            newBuilder6.append(convertCompetitionInfo.bizStatus);
            LiveLogger.info("CompetitionInfoIdentifier", StringBuilderUtils.build(newBuilder6));
            if (!statusValid) {
                StringBuilder newBuilder7 = StringBuilderUtils.newBuilder();
                newBuilder7.append("validateCompetitionInfo");
                newBuilder7.append(": checkCompetitionStatus failed");
                LiveLogger.warn("CompetitionInfoIdentifier", StringBuilderUtils.build(newBuilder7));
                return new ValidateCompetitionInfoResult(false, ValidateResultType.FAIL_COMPETITION_STATUS_FINISHED);
            }
            return new ValidateCompetitionInfoResult(true, ValidateResultType.SUCCESS);
        }
    }

    /**
     * Callers learn only of success: the callback gets the unchanged info and 0, and no callback
     * is made on failure. A failure retries only when its result type's isNeedRetryApi() returns
     * true.
     */
    public final void identify(LiveWidget liveWidget, CompetitionInfo competitionInfo, Function2<? super CompetitionInfo, ? super Integer, Unit> callback) {
        ValidateCompetitionInfoResult validateCompetitionInfo = CompetitionInfoIdentifier.validateCompetitionInfo(competitionInfo);
        if (validateCompetitionInfo.success) {
            LiveLogger.info("CompetitionInfoIdentifier", "Competition info identify success");
            callback.invoke(competitionInfo, 0);
            return;
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("Competition info identify failed, isNeedRetryApi=");
        newBuilder.append(validateCompetitionInfo.resultType.isNeedRetryApi());
        newBuilder.append(", result_type=");
        newBuilder.append(validateCompetitionInfo);
        LiveLogger.info("CompetitionInfoIdentifier", StringBuilderUtils.build(newBuilder));
        // The delay is the enter-retry setting times 2000 ms, so a setting of 3 waits 6000 ms. The
        // retry task receives this identifier, the widget and the callback, but not the rejected
        // info.
        if (validateCompetitionInfo.resultType.isNeedRetryApi()) {
            MainThreadHandler.postDelayed(new RetryRunnable(this, liveWidget, callback, 20), LiveMatchAudienceCheckBattleInfoSetting.INSTANCE.getEnterRetryDuration() * 2000L);
        }
    }
}
