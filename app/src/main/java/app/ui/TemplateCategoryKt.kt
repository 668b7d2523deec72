/*
 * Two null-safe checks that compare a category's key with a fixed tab key, so a null receiver
 * always yields false.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

// 是否是搜索页签
fun TemplateCategoryData?.isSearchCategory(): Boolean {
    return this?.key == "create_tab_search"
}

// 是否是搜索热门页签
fun TemplateCategoryData?.isSearchTrendingCategory(): Boolean {
    return this?.key == "create_tab_search_trending"
}
