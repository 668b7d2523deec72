/*
 * Carries effect-model statistics: two model-level strings and three counts, which start as empty
 * strings and zeros. toJson writes them under snake_case keys. merge folds another instance into
 * this one by taking its levels and adding its counts.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class EffectModelStats {
    public String faceModelLevel;
    public String mattingModelLevel;
    public Integer defaultModelCount;
    public Integer upgradeModelCount;
    public Integer downgradeModelCount;
    public static final int SCHEMA_VERSION = 0;

    public EffectModelStats() {
        Integer i = 0;
        this.faceModelLevel = "";
        this.mattingModelLevel = "";
        this.defaultModelCount = i;
        this.upgradeModelCount = i;
        this.downgradeModelCount = i;
    }

    public final String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // org.json's put removes the key when the value is null, so a null level or count is left
        // out of the JSON.
        jsonObject.put("effect_face_model_level", this.faceModelLevel);
        jsonObject.put("effect_matting_model_level", this.mattingModelLevel);
        jsonObject.put("effect_model_default_cnt", this.defaultModelCount);
        jsonObject.put("effect_model_upgrade_cnt", this.upgradeModelCount);
        jsonObject.put("effect_model_downgrade_cnt", this.downgradeModelCount);
        return MediaConstants.toJsonString(jsonObject);
    }

    public final void merge(EffectModelStats other) {
        // The levels are replaced outright, even by empty or null strings from other.
        this.faceModelLevel = other.faceModelLevel;
        this.mattingModelLevel = other.mattingModelLevel;

        if (other.defaultModelCount != null) {
            int add = ((Integer) other.defaultModelCount).intValue();
            Integer d2 = this.defaultModelCount;
            // A null count here stays null; otherwise the counts are summed, so 2 plus 3 gives 5.
            // A null count in other leaves this count unchanged.
            this.defaultModelCount = d2 != null ? Integer.valueOf(d2.intValue() + add) : null;
        }

        if (other.upgradeModelCount != null) {
            int add2 = ((Integer) other.upgradeModelCount).intValue();
            Integer u2 = this.upgradeModelCount;
            this.upgradeModelCount = u2 != null ? Integer.valueOf(u2.intValue() + add2) : null;
        }

        if (other.downgradeModelCount != null) {
            int add3 = ((Integer) other.downgradeModelCount).intValue();
            Integer d3 = this.downgradeModelCount;
            this.downgradeModelCount = d3 != null ? Integer.valueOf(d3.intValue() + add3) : null;
        }
    }
}
