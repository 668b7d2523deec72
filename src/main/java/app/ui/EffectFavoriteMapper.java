/*
 * Maps a StickerChangeEvent to a boxed Boolean that is true only when the event carries an effect
 * that BlockedEffectChecker reports as blocked.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectFavoriteMapper<T, R> implements ResultMapper4 {
    public static final EffectFavoriteMapper INSTANCE = new EffectFavoriteMapper<>();

    @Override
    public final Object apply(Object value) {
        StickerChangeEvent changeEvent = (StickerChangeEvent) value;
        boolean result;
        Effect effect = changeEvent.effect;
        // A null effect yields false without calling the checker at all.
        if (effect != null) {
            boolean blocked = BlockedEffectChecker.isBlocked(effect);
            result = true;
            if (!blocked) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }
}
