/*
 * Event parameter set with a single group id; filtered params reuse the key params, and the extra
 * params are empty.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SimilarGroupParams implements EventParam3 {
    public String originalSimilarGroupId;

    @Override
    public final boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public final Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public final Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final Map<String, Object> keyParams() {
        // A fresh map on every call, and the key is written even when the id is null.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("original_similar_group_id", originalSimilarGroupId);
        return map;
    }
}
