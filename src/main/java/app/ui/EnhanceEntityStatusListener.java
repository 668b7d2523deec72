/*
 * Tells an enhance entity that enhancement has started. A status change for ENHANCE to APPLYING
 * calls the entity's onApplying, every other change is ignored, and no callback is told anything.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.EnhanceEntity;

public final class EnhanceEntityStatusListener implements InteractionStatusListener {
    public final EnhanceEntity entity;

    public EnhanceEntityStatusListener(EnhanceEntity enhanceEntity) {
        this.entity = enhanceEntity;
    }

    @Override
    public final void onStatusChanged(AbilityType abilityType, ApplyStatus applyStatus) {
        if (abilityType == AbilityType.ENHANCE && applyStatus == ApplyStatus.APPLYING) {
            entity.onApplying();
        }
    }

    @Override
    public final void onStatusUpdated(AbilityType abilityType, ApplyStatus applyStatus) {
    }
}
