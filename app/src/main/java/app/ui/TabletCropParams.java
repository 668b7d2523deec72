/*
 * Holds the tablet crop event fields and exposes them as an ordered map under snake_case keys. The
 * filtered view is that same map, and no extra params are supplied.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TabletCropParams implements EventParam3 {
    
    public Integer isTabletCrop;
    
    public Float tabletCropRatio;

    public Integer tabletBackgroundColorChanged;

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> filteredParams() {
        return keyParams();
    }

    @Override
    public Map<String, Object>  keyParams() {
        // Insertion order is kept, and null fields are still put, so all three keys are always
        // present.
        Map<String, Object> map = new LinkedHashMap();
        map.put("is_tablet_crop", this.isTabletCrop);
        map.put("tablet_crop_ratio", this.tabletCropRatio);
        map.put("tablet_background_color_changed", this.tabletBackgroundColorChanged);
        return map;
    }

    @Override
    public Map<String,  Object>  getExtraParam() {
        return MapUtilsKt.emptyMap();
    }
}
