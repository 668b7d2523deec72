/*
 * Returns true only for a non-null effect whose getSource() equals 1; null counts as false.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class EffectSourceChecker {
    public static final boolean isLocal(LiveEffect effect) {
        if (effect != null && effect.getSource() == 1) {
            return true;
        }
        return false;
    }
}
