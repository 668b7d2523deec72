/*
 * When an apply-status change for the MUSIC ability arrives, it parses the attached task's status
 * string into a music config and hands that config to the music entity. Unlike the background and
 * prop listeners, it does not check whether the entity is active.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.MusicEntity;
import com.bytedance.android.live.effect.playentity.MusicEntityConfig;

public final class MusicEffectListener
implements InteractionStatusListener {

    public final MusicEntity entity;

    public MusicEffectListener(MusicEntity musicEntity) {
        this.entity = musicEntity;
    }
    /**
     * Optional task; when it is null, a null string is parsed with MusicEntityConfig(null) as the
     * default.
     */
    public PlaybookTask effect;

    @Override
    public final void onApplyStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        // Only the ability type decides; the apply status is not consulted.
        if (abilityType != AbilityType2.MUSIC) {
        } else {
            PlaybookTask localEffect = this.effect;
            String json = localEffect != null ? localEffect.status : null;
            MusicEntityConfig parsedConfig =
                PlaybookUtils3.parseOrDefault(MusicEntityConfig.class, json, new MusicEntityConfig(null));
            entity.isApplyingMusic(parsedConfig);
        }
    }

    @Override
    public final void onStatusChange(AbilityType2 ability, ApplyStatus2 status) {
    }
}
