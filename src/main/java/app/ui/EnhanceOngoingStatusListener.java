/*
 * Reports the enhance ability entering the applying state to an ongoing condition. It marks the
 * condition changed, then passes true to the callback if one is set.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.EnhanceOngoingCondition;

public final class EnhanceOngoingStatusListener implements InteractionStatusListener {
    public final EnhanceOngoingCondition condition;

    public EnhanceOngoingStatusListener(EnhanceOngoingCondition enhanceOngoingCondition) {
        this.condition = enhanceOngoingCondition;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        // Other abilities, and ENHANCE changes to any status other than APPLYING, are ignored. The
        // finished listener covers exactly those other statuses.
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
