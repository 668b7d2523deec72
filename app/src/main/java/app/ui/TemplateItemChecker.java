/*
 * Contract that answers, for each template category, whether it is selected, whether it is loaded,
 * and which view shows it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

public interface TemplateItemChecker {
    boolean isSelected(TemplateCategoryData category);
    View getCategoryView(TemplateCategoryData category);
    boolean isCategoryLoaded(TemplateCategoryData category);
}
