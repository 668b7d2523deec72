/*
 * Wraps a single effect model as an EffectState2 value and keeps the reference unchanged.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectHolder implements EffectState2 {
    public final Effect effect;

    public EffectHolder(Effect effect) {
        this.effect = effect;
    }
}
