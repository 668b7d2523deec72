/*
 * Contract for the panel's selection data: categories, the current and default composers, a
 * default-mode flag, string-keyed integer values, and the current and extra panel adapters. The
 * level panel reads the default composer when isDefaultMode is true and the current one otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.beauty.ComposerBeauty;
import com.ss.android.ugc.aweme.tools.beauty.BeautyCategory;

import java.util.List;
import java.util.Map;

public interface BeautyDataProvider {
    void reset();
    void setDefaultComposer(ComposerBeauty beauty);
    void setDefaultMode(boolean enabled);
    boolean isDefaultMode();
    void setCategories(List<BeautyCategory> categories);
    void refresh();
    void selectCategory(BeautyCategory category);
    void setValues(Map<String, Integer> values);
    BeautyPanelAdapter getCurrentPanel();
    ComposerBeauty getCurrentComposer();
    void setCurrentComposer(ComposerBeauty composer);
    void setComposers(List<ComposerBeauty> composers);
    BeautyPanelAdapter getExtraPanel();
    void clearSelection();
    ComposerBeauty getDefaultComposer();
}
