/*
 * On every apply-status change for the MUSIC ability, forwards to the music finish-setting
 * condition a music config parsed from the attached task's status, using MusicEntityConfig(null)
 * as the parse default.
 */
package app.ui;

import com.bytedance.android.live.effect.playcondition.MusicFinishSettingCondition;
import com.bytedance.android.live.effect.playentity.MusicEntityConfig;

public final class MusicFinishSettingListener
implements InteractionStatusListener {

    public final MusicFinishSettingCondition condition;

    public MusicFinishSettingListener(MusicFinishSettingCondition finishSettingCondition) {
        this.condition = finishSettingCondition;
    }
    /**
     * Assigned externally and may be null, in which case a null status string goes to the parser.
     */
    public PlaybookTask effect;

    @Override
    public final void onApplyStatusChange(AbilityType2 abilityType, ApplyStatus2 applyStatus) {
        // The apply status is ignored; any MUSIC change triggers the forward.
        if (abilityType != AbilityType2.MUSIC) {
        } else {
            PlaybookTask localEffect = this.effect;
            String json = localEffect != null ? localEffect.status : null;
            MusicEntityConfig parsedConfig =
                PlaybookUtils3.parseOrDefault(MusicEntityConfig.class, json, new MusicEntityConfig(null));
            condition.isConfigApplying(parsedConfig);
        }
    }

    @Override
    public final void onStatusChange(AbilityType2 ability, ApplyStatus2 status) {
    }
}
