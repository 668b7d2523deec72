/*
 * Clears the effect on an effect panel when the current effect of its animator is a music effect.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import app.effect.panel.EffectPanelView;

public final class PropStickerBlocker {
    public static final int DEFAULT_VALUE = 0;

    public static void blockPropSticker(EffectPanelView effectPanelView) {
        // A null panel, a missing current effect or a non-music effect leaves the panel unchanged.
        if(effectPanelView == null) {
            return;
        }

        Effect effect = effectPanelView.getAnimator().getCurrentEffect();
        if(effect != null && EffectUtils7.isMusicEffect(effect)) {
            EffectApplier2.clearEffect(effectPanelView, null);
        }
    }
}
