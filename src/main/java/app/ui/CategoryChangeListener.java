/*
 * Callback for a switch between two AutoCutCategory values, tagged with a tab name.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AutoCutCategory;

public interface CategoryChangeListener {
    void onCategoryChanged(AutoCutCategory oldCategory, AutoCutCategory newCategory, String tab);
}
