/*
 * Fixes TemplateFetchCallback2's five type parameters to concrete category, asset, error and
 * result types.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

public interface MixTemplateCallback extends TemplateFetchCallback2<TemplateCategoryData, AssetItem, CategoryErrorState, CategoryListResult, TemplateGroup> {
}
