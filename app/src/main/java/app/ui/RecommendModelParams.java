/*
 * Parameter group carrying a single recommend_model_version value; it has no extra parameters and
 * its filtered view equals its key view.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RecommendModelParams implements EventParam3 {
    public Integer recommendModelVersion;

    @Override
    public final Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public final Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public final Map<String, Object> keyParams() {
        // Returns a new map on each call, with a null value until recommendModelVersion is set.
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("recommend_model_version", this.recommendModelVersion);
        return map;
    }
}
