/*
 * Component contract through which an effect-manager Effect is handed to a view to apply.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EditEffectView extends ComponentMarker {
    void applyEffect(Effect effect);
}
