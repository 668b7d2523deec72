/*
 * For STICKER apply-status changes, and only while the prop entity is active, parses the attached
 * task's status into a room effect and passes it to the entity. Other abilities, an inactive
 * entity and plain status changes are ignored.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.PropEffectEntity;
import com.bytedance.android.livesdk.model.RoomEffect;

public final class PropEffectListener
implements InteractionStatusListener {

    public final PropEffectEntity entity;

    public PropEffectListener(PropEffectEntity propEffectEntity) {
        this.entity = propEffectEntity;
    }
    /**
     * Optional; when it is null, a null status string is parsed against the default RoomEffect("",
     * null).
     */
    public PlaybookTask effect;

    @Override
    public final void onApplyStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        // Empty branches skip forwarding for other abilities and for an inactive entity.
        if (abilityType != AbilityType2.STICKER) {
        } else if (!entity.isActive()) {
        } else {
            PlaybookTask localEffect = this.effect;
            String json = localEffect != null ? localEffect.status : null;
            RoomEffect parsedEffect =
                PlaybookUtils3.parseOrDefault(RoomEffect.class, json, new RoomEffect("", null));
            entity.isStickerApplying(parsedEffect);
        }
    }

    @Override
    public final void onStatusChange(AbilityType2 ability, ApplyStatus2 status) {
    }
}
