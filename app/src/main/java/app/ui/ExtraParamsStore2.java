/*
 * Event parameter source whose only content is an optional string map of extras. Key and filtered
 * parameters are always empty, and the extras come back as that same map or, when it is null, an
 * empty one.
 */
package app.ui;

import java.util.Map;

public final class ExtraParamsStore2 implements EventParam3 {
    public Map<String, String> extraParams;

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public Map<String, Object> getExtraParam() {
        Map<String, String> extraParams = this.extraParams;
        return extraParams == null ? MapUtilsKt.emptyMap() : (Map<String, Object>) (Map) extraParams;
    }

    @Override
    public Map<String, Object> keyParams() {
        return MapUtilsKt.emptyMap();
    }
}
