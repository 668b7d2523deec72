/*
 * Converts a CategoryInfo into a TemplateCategoryData by copying its key, name, icon URL, default
 * flag and extra; any other input type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo;

public final class CategoryInfoConverter implements Converter {
    @Override
    public final Object convert(Object categoryInfo) {
        CategoryInfo info = (CategoryInfo) categoryInfo;
        return new TemplateCategoryData(info.getCategory_key(), info.getCategory_name(), info.getIcon_url(), info.is_default(), info.getExtra());
    }
}
