package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

/** Maps an Effect to its hint model. */
public final class EffectHintMapper2 {

    public static final TextViewGuideModel toHintModel(Effect effect) {
        // Requires a non-null effect. Hint text and icon are passed on as returned.
        return new TextViewGuideModel(effect.getHint(), effect.getHintIcon());
    }
}
