/*
 * Carries an entry page and a category name and reports them as the event's key parameters, with
 * no extra parameters.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyParamsHolder implements EventParam3, ExtraParamMarker {
    public final String enterFrom;
    public final String categoryName;

    /**
     * Both fields start null here, and the null values are still put into the map under their
     * keys.
     */
    public KeyParamsHolder() {
        this(null, null);
    }

    public KeyParamsHolder(String enterFrom, String categoryName) {
        this.enterFrom = enterFrom;
        this.categoryName = categoryName;
    }

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> getExtraParam() {
        return MapUtilsKt.emptyMap();
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public Map<String, Object> keyParams() {
        // The insertion-ordered map always yields enter_from first, then category_name.
        Map<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("enter_from", this.enterFrom);
        linkedHashMap.put("category_name", this.categoryName);
        return linkedHashMap;
    }
}
