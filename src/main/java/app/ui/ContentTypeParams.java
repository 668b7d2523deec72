/*
 * Carries four content-type attributes as public String fields and exposes them as a map keyed by
 * snake_case names in put order. Nothing is filtered: filteredParams returns the full keyParams
 * map, nulls included, and the extra-parameter hook returns ParamMaps.emptyMap().
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ContentTypeParams implements EventParam3 {

    public String isOriginal;
    public String shootTabName;
    public String publishContentType;
    public String isMultiContent;

    @Override
    public Map<String, Object> keyParams() {
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("is_original", isOriginal);
        map.put("shoot_tab_name", shootTabName);
        map.put("publish_content_type", publishContentType);
        map.put("is_multi_content", isMultiContent);
        return map;
    }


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
        return ParamMaps.emptyMap();
    }
}
