/*
 * Reacts to apply-status changes for the BACKGROUND ability by handing the background entity a
 * shared effect parsed from the attached task's status string. It only does so while the entity
 * reports itself active, and the plain status callback does nothing.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.BackgroundEffectEntity;
import com.bytedance.android.livesdk.model.SharedEffect;

public final class BackgroundEffectListener
implements InteractionStatusListener {

    public final BackgroundEffectEntity entity;

    public BackgroundEffectListener(BackgroundEffectEntity backgroundEffectEntity) {
        this.entity = backgroundEffectEntity;
    }
    /**
     * Assigned from outside after construction and may be null, in which case a null status string
     * is parsed against the blank SharedEffect("", "", null) default.
     */
    public PlaybookTask effect;

    @Override
    public final void onApplyStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        // Other abilities and an inactive entity fall through empty branches, so nothing is parsed
        // or forwarded.
        if (abilityType != AbilityType2.BACKGROUND) {
        } else if (!entity.isActive()) {
        } else {
            PlaybookTask localEffect = this.effect;
            String json = localEffect != null ? localEffect.status : null;
            SharedEffect parsedShared =
                PlaybookUtils3.parseOrDefault(SharedEffect.class, json, new SharedEffect("", "", null));
            entity.isApplying(parsedShared);
        }
    }

    @Override
    public final void onStatusChange(AbilityType2 ability, ApplyStatus2 status) {
    }
}
