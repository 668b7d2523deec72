package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.text.StringsKt;

/** Reads ame_ab_keys from an effect's extra data and splits it on commas. */
public final class AbKeysEffectCallback implements EffectListener3 {
    @Override
    public final void onEffect(Effect effect) {
        String keys = EffectUtils.extractString(EffectUtils.getExtraJson(effect), "ame_ab_keys");
        // Null and empty values return early, so split only ever sees a non-empty string.
        if (keys == null) {
            return;
        }
        if (keys.length() == 0) {
            return;
        }
        // A limit of 0 splits on every comma. Adjacent commas produce empty tokens.
        List<String> tokens = StringsKt.split(keys,
                new String[]{","}, 0, 6);
        for (Object token : tokens) {
            // intentionally empty
        }
    }
}
