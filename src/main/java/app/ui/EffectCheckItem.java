/*
 * Pairs one Effect with the supported flag inherited from FlagResult.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectCheckItem extends FlagResult {
    public Effect effect;
}
