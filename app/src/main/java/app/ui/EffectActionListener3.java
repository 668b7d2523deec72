package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

/**
 * Listener interface for effect item state transitions.
 */
public interface EffectActionListener3 {

    void onEffectRemoved(Effect effect);

    void onEffectSelected(Effect effect);

    void onEffectApplied(Effect effect);

    /**
     * Progress arrives as a plain int next to its effect.
     */
    void onEffectProgress(Effect effect, int progress);
}
