package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * GreenScreenResult variant wrapping one Effect set once at construction.
 */
public final class EffectSuccessState extends GreenScreenResult {
   public final Effect effect;

   public EffectSuccessState(Effect effect) {
      this.effect = effect;
   }
}
