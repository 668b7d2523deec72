/*
 * Turns an effect into a source string: 102 for special effects, 101 for
 * MobileEffectTemplateEffect instances, and otherwise the effect's own source.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectTemplateEffect;

public final class EffectSourceUtils {
    public static final int DEFAULT_FLAG = 0;

    public static String sourceOf(Effect effect) {
        // The special-effect check runs first, so a special template effect yields 102.
        return String.valueOf(EffectTypeUtil.isSpecialEffect(effect) ? 102 : effect instanceof MobileEffectTemplateEffect ? 101 : effect.getSource());
    }
}
