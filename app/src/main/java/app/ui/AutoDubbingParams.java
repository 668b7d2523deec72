/*
 * Parameter provider reporting fixed dubbing fields: keyParams and filteredParams both yield
 * has_dubbing and is_dubbing_on as 0, extra params are empty, and every instance equals every
 * other.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AutoDubbingParams implements ExtraParamsProvider {
    public boolean checkExtraParamKey() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoDubbingParams)) {
            return false;
        }
        return true;
    }

    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    public Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    public int hashCode() {
        // A constant hash matches equals, which treats any two instances as equal.
        return 0;
    }

    public Map<String, Object> keyParams() {
        // A LinkedHashMap keeps has_dubbing before is_dubbing_on in iteration order.
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("has_dubbing", 0);
        map.put("is_dubbing_on", 0);
        return map;
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CLAAutoDubbingParams(hasDubbing=").append(0).append(", isDubbingOn=").append(0).append(')'));
    }
}
