package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an effect's extra, the JSON that its platform gives with it.
 */
public final class EffectExtraHelper {
    public static final EffectExtraHelper INSTANCE = new EffectExtraHelper();

    /** The effect's extra as JSON; null when the effect has none or it isn't JSON. */
    public static JSONObject getExtra(Effect effect) {
        String extra = effect != null ? effect.getExtra() : null;
        if (extra == null || extra.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(extra);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject getEffectJson(Effect effect) {
        return getExtra(effect);
    }
}
