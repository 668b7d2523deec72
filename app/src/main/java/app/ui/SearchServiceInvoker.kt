/*
 * Looks up the search service through pluggableSpi on every call and returns its search component,
 * or null when the lookup yields nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService

class SearchServiceInvoker : Function0<Any?> {
    override fun invoke(): Any? {
        val searchService =
            pluggableSpi(ISearchService::class.java) as ISearchService?
        return searchService?.provideSearchComponent()
    }
}
