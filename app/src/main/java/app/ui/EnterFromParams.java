/*
 * Event parameter holding one enter_from value: keyParams and filteredParams return a new
 * insertion-ordered map with that single entry, while the extra-parameter map is empty and key
 * checking reports false.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EnterFromParams implements EventParam3 {
    public final String enterFrom;

    @Override
    public final boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public final Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final Map<String, Object> keyParams() {
        // A fresh map on each call means callers can change the result without affecting later
        // calls, and a null enterFrom is still stored under the key.
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("enter_from", this.enterFrom);
        return map;
    }

    public EnterFromParams(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public EnterFromParams() {
        this(null);
    }

    @Override
    public final Map<String, Object> filteredParams() {
        return keyParams();
    }
}
