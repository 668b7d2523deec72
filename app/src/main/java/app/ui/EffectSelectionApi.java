/*
 * Component API to select an Effect and to show or hide child effects.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectSelectionApi extends ComponentMarker {
    void selectEffect(Effect effect);

    void setChildEffectsVisible(boolean visible);
}
