/*
 * Turns an effect into a face sticker bean when it is stackable or a face sticker effect, and
 * returns null otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class FaceStickerBeanConverter implements FaceStickerConverter {
    @Override
    public FaceStickerBean convertToFaceSticker(Effect effect) {
        // A null effect fails both checks and yields null, and an effect that passes either check
        // is converted and marked stackable.
        if(!(effect != null && EffectChecker.isStackableEffect(effect)) && (effect == null || !EffectChecker.isFaceStickerEffect(effect))) {
            return null;
        }
        FaceStickerBean bean = FaceStickerBeanFactory.create(effect, null, null, null);
        bean.setStackableEffect(true);
        return bean;
    }
}
