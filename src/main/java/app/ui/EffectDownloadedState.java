/*
 * GreenScreenResult variant holding a single Effect, fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectDownloadedState extends GreenScreenResult {
    public final Effect effect;
    public EffectDownloadedState(Effect effect) {
        this.effect = effect;
    }
}
