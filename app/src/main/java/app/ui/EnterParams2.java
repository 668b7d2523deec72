/*
 * Event parameters carrying one enter method value; keyParams and filteredParams both give a map
 * with the single key enter_method, and extra parameters are always empty.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EnterParams2 implements EventParam3 {
    public String enterMethod;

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
        // Each call builds a new map, so callers may change it freely, and a null enterMethod is
        // stored as a null value.
        HashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("enter_method", this.enterMethod);
        return linkedHashMap;
    }
}
