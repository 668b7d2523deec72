/*
 * FetchResult6 variant carrying template search trending items; toString prints it as Success.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.mvtemplate.search.TemplateSearchTrendingItem

data class FetchSuccess(val items: List<TemplateSearchTrendingItem>) : FetchResult6() {
    override fun toString(): String = "Success(items=$items)"
}
