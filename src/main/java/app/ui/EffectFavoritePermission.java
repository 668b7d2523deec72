/*
 * Computes one boolean for an effect from two sources: a template check that only applies while
 * the mobile effect template gate is enabled, and the effect's forbid_favorite extra, which
 * defaults to false.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.DraftEffect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffect;

public final class EffectFavoritePermission {
    public static boolean canFavorite(Effect effect) {
        boolean templateEnabled = MobileEffectTemplateGate.isEnabled();
        // The template case holds for a MobileEffect whose moderation status is not 3, any effect
        // the type util flags as mobile, or a DraftEffect.
        boolean templateEffect = (
                templateEnabled && (effect instanceof MobileEffect && ((MobileEffect) effect).getModerationStatus() != 3
                        || EffectTypeUtil.isMobileEffect(effect) || effect instanceof DraftEffect
                )
        );

        if (effect != null) {
            // The "forbid_favorite" extra is only consulted for non-template effects
            boolean isExtraBoolean = templateEffect || EffectExtraHelper.getExtraBoolean(effect, false, "forbid_favorite");
            return isExtraBoolean;
        }

        // A null effect skips the extra lookup and returns the template result alone.
        return templateEffect;
    }
}
