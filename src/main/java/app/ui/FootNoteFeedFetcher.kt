/*
 * Fetches a footnote feed page with a synchronous execute call, passing a fixed count, the current
 * teen-mode flag and the request's session id, and returns the response body.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.footnote.detail.repo.FootNoteFeedApi
import com.ss.android.ugc.aweme.footnote.detail.repo.FootNoteFeedItemList

class FootNoteFeedFetcher : FeedOperator {
    override fun fetchFootNoteFeed(params: FootNoteRequestParams): FootNoteFeedItemList? {
        // A null teen-mode value counts as off.
        val isTeenMode = ComplianceServiceProvider.complianceService.teenModeState().value == true
        
        try {
            val api: FootNoteFeedApi.IFootNoteApi? = FootNoteFeedApi.footNoteApi.value
            // Yields null when the API holder has no instance or the response has no body.
            return api?.fetchFootNoteFeedList(6, isTeenMode, params.sessionId)?.execute()?.body
        } catch (e: Exception) {
            throw e
        }
    }
}
