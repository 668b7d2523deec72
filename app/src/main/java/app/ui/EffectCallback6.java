/*
 * Single-method callback that is handed an Effect; CommerceStickerEffectListener implements it.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface EffectCallback6 {
    void onEffect(Effect effect);
}
