/*
 * Holds two translation-related strings for a photo-mode item and exposes them as an ordered map
 * under title_not_translatable_reason and photo_title_not_translatable_reason. Unset values stay
 * in the map as null, and filteredParams returns the same full map.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PhotoTitleParams implements EventParam3 {

    public String titleNotTranslatableReason;
    public String photoTitleNotTranslatableReason;

    @Override
    public Map<String, Object> keyParams() {
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("title_not_translatable_reason", titleNotTranslatableReason);
        linkedHashMap.put("photo_title_not_translatable_reason", photoTitleNotTranslatableReason);
        return linkedHashMap;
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
