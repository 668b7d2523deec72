/*
 * Item factory that claims draft effects only while the compact layout switch is on, and wraps
 * each claimed effect in a DraftEffectItem.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.DraftEffect;

public final class DraftEffectFactory implements EffectItemFactory {

    @Override
    public final boolean canHandle(Effect effect) {
        if ((effect instanceof DraftEffect) && CompactLayoutSwitch.isEnabled()) {
            return true;
        }
        return false;
    }

    @Override
    public final EffectItem createItem(Effect effect) {
        // Call canHandle first, because a non-draft effect fails this cast.
        return new DraftEffectItem((DraftEffect) effect);
    }
}
