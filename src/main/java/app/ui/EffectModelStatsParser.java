/*
 * Rebuilds an EffectModelStats from the keys that toJson writes. Absent keys give empty level
 * strings and zero counts, so no count is null after parsing.
 */
package app.ui;

import org.json.JSONObject;

public final class EffectModelStatsParser {
    public static EffectModelStats fromJson(JSONObject jsonObject2) {
        EffectModelStats statApi = new EffectModelStats();
        statApi.faceModelLevel = jsonObject2.optString("effect_face_model_level");
        String stringSafe = jsonObject2.optString("effect_matting_model_level");
        statApi.mattingModelLevel = stringSafe;
        // optInt also coerces numeric strings, so "7" gives 7; values that cannot be parsed fall
        // back to 0.
        Integer valueOf = jsonObject2.optInt("effect_model_default_cnt", 0);
        statApi.defaultModelCount = valueOf;
        valueOf = jsonObject2.optInt("effect_model_default_cnt", 0);
        statApi.defaultModelCount = valueOf;
        valueOf = jsonObject2.optInt("effect_model_upgrade_cnt", 0);
        statApi.upgradeModelCount = valueOf;
        valueOf = jsonObject2.optInt("effect_model_downgrade_cnt", 0);
        statApi.downgradeModelCount = valueOf;
        return statApi;
    }
}
