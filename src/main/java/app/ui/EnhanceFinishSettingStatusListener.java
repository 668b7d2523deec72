/*
 * Ties enhance status changes to a finish-setting condition. An ENHANCE change to APPLYING marks
 * the condition changed and reports true to its callback, if one is set.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.EnhanceFinishSettingCondition;

public final class EnhanceFinishSettingStatusListener implements InteractionStatusListener {
    public final EnhanceFinishSettingCondition condition;

    public EnhanceFinishSettingStatusListener(EnhanceFinishSettingCondition enhanceFinishSettingCondition) {
        this.condition = enhanceFinishSettingCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // Uses the same APPLYING test as EnhanceOngoingStatusListener, not the opposite test that
        // EnhanceFinishedStatusListener uses.
        if (abilityType == AbilityType.ENHANCE && applyStatus == ApplyStatus.APPLYING) {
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
