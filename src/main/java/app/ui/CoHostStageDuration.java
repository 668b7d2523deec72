/*
 * Picks how long a take-the-stage turn lasts, formats seconds as minutes, and keeps the stored
 * duration choice inside the allowed list. The duration is looked up from the pending competition
 * action first, then from local settings or the take-stage model, depending on who triggered the
 * turn.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageCountdownSecSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageDurationListSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageDurationSelectionEnableSetting;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class CoHostStageDuration {

    public static final int DEFAULT_DURATION = 0;

    public static long getStageDuration(boolean isTriggeredBySelf) {
        CompetitionModel competitionModel = LiveInteractServices.getInstance().getCompetitionModel(
                false
        );
        // Only a pending action that is a TakeTheStageConfig supplies a duration. A null model or
        // any other action type leaves the config null and falls through.
        OperationPlatformItem pendingAction = competitionModel != null
                ? competitionModel.pendingAction : null;

        TakeTheStageConfig takeTheStageConfig = null;
        if (pendingAction instanceof TakeTheStageConfig) {
            takeTheStageConfig = (TakeTheStageConfig) pendingAction;
        }

        long value = 0L;
        if (takeTheStageConfig != null) {
            Long performanceDurationSec = takeTheStageConfig.performanceDurationSec;
            if (performanceDurationSec != null) {
                long durationSec = performanceDurationSec;
                if (durationSec > 0L) {
                    return durationSec;
                }
            }
        }

        // A positive duration from the pending stage config wins over the local settings
        if (isTriggeredBySelf) {
            // When triggered by self and duration selection is enabled, the stored choice is used.
            // Otherwise, if take-the-stage v2 is eligible, the countdown setting is used; if
            // neither holds, the result is 0.
            if (LiveCoHostTakeTheStageDurationSelectionEnableSetting.INSTANCE.isEnabled()) {
                value = ((Number) SettingsHolder9.takeStageDuration.getValue()).longValue();
            } else if (TakeTheStageV2Utils.isEligible()) {
                return LiveCoHostTakeTheStageCountdownSecSetting.INSTANCE.getValue();
            }
        } else {
            // When triggered by the other side, the take-stage model's duration is returned. The
            // result is 0 when either the competition model or its take-stage data is absent.
            CompetitionModel model = LiveInteractServices.getInstance().getCompetitionModel(false);
            if (model != null) {
                TakeStageModel takeStageModel = model.takeStageModel;
                if (takeStageModel != null) {
                    return takeStageModel.durationSec;
                }
            }
        }

        return value;
    }

    public static String formatDuration(long durationSec) {
        // Converts seconds to minutes as a float: 120 gives 2.0, printed as "2", while 90 gives
        // 1.5, printed as "1.5".
        float minuteFloat = durationSec * 1f / 60;
        if (minuteFloat % 1f == 0f) {
            return String.valueOf((int) minuteFloat);
        } else {
            return String.valueOf(minuteFloat);
        }
    }

    public static void syncDurationSetting() {
        List durationList = LiveCoHostTakeTheStageDurationListSetting.INSTANCE.getValue();
        SettingKey durationSetting = SettingsHolder9.takeStageDuration;
        // Resets only when the stored value is absent from a non-empty list. With a list of 60 and
        // 120 and a stored 90, the value becomes 60; an empty list leaves it unchanged.
        if (!durationList.contains(durationSetting.getValue()) && !durationList.isEmpty()) {
            durationSetting.setValue(ListProtector.get(durationList, 0));
        }
    }
}
