/*
 * Reports the music ability entering the applying state to an ongoing condition. It marks the
 * condition changed, then passes true to the callback if one is set.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.MusicOngoingCondition;

public final class MusicOngoingStatusListener implements InteractionStatusListener {
    public final MusicOngoingCondition condition;

    public MusicOngoingStatusListener(MusicOngoingCondition musicOngoingCondition) {
        this.condition = musicOngoingCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // Other abilities, and MUSIC changes to any status other than APPLYING, are ignored. The
        // finished listener covers exactly those other statuses.
        if (abilityType == AbilityType.MUSIC && applyStatus == ApplyStatus.APPLYING) {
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
