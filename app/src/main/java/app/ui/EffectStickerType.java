/*
 * Wraps one effect-manager Effect as a StickerType, so an effect can be carried in the same places
 * as the other sticker kinds.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectStickerType implements StickerType {
    public final Effect effect;

    public EffectStickerType(Effect effect) {
        this.effect = effect;
    }
}
