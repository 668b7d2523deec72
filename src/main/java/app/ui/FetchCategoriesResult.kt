/*
 * Holds the outcome of one category fetch: its status, the categories, extra data, any error and
 * an updated flag.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

data class FetchCategoriesResult(
    val status: FetchStatus4,
    val categoryList: List<TemplateCategoryData>?,
    val extraData: CategoryListResult?,
    val errorData: TemplateErrorInfo?,
    val updated: Boolean
)
