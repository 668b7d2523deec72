/*
 * Contract for a sticker effect filter: a per-effect allow check plus a reset hook.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface StickerEffectFilter4 {
    boolean isEffectAllowed(Effect effect);

    void reset();
}
