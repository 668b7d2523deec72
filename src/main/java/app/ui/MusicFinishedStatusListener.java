/*
 * Reports the music ability leaving the applying state to a finished condition. It marks the
 * condition changed, then passes true to the callback if one is set.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.MusicFinishedCondition;

public final class MusicFinishedStatusListener implements InteractionStatusListener {
    public final MusicFinishedCondition condition;

    public MusicFinishedStatusListener(MusicFinishedCondition musicFinishedCondition) {
        this.condition = musicFinishedCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // Any non-APPLYING status for MUSIC fires, and each such change fires again because no
        // earlier result is kept.
        if (abilityType == AbilityType.MUSIC && applyStatus != ApplyStatus.APPLYING) {
            condition.onConditionChanged("onApplyStatusChange");
            ConditionCallback conditionCallback = condition.callback;
            if (conditionCallback != null) {
                conditionCallback.onResult(true);
            }
        }
    }

    @Override
    public final void onStatusUpdated(AbilityType abilityType, ApplyStatus applyStatus) {
    }
}
