/*
 * Builds the fixed list of six color mask choices, each with an id, icon, label and effect
 * resource string.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ColorMaskOptions {
    
    public static List<MaskItemData> getColorMaskOptions() {
        // The order is none, line, mirror, circle, rectangle, text; none alone uses a drawable
        // icon and an empty resource string, while the rest use raw icons and resource URIs.
        return ListUtils16.asList(new MaskItemData("none", R.drawable.c6d, R.string.in9, ""), new MaskItemData("line", R.raw.icon_color_mask_line, R.string.in7, "urs://effect_platform?resource_id=7507206638047072769&panel=editor_pro_mask"), new MaskItemData("mirror", R.raw.icon_color_mask_mirror, R.string.in8, "urs://effect_platform?resource_id=7507206830985056784&panel=editor_pro_mask"), new MaskItemData("circle", R.raw.icon_color_mask_circle, R.string.in3, "urs://effect_platform?resource_id=7507206976330273297&panel=editor_pro_mask"), new MaskItemData("rectangle", R.raw.icon_color_mask_rectangle, R.string.in_, "urs://effect_platform?resource_id=7507207099512787473&panel=editor_pro_mask"), new MaskItemData("text", R.raw.icon_color_mask_text, R.string.ina, "urs://effect_platform?resource_id=7507207295613276673&panel=editor_pro_mask"));
    }
}
