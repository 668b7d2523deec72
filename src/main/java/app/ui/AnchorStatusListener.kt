/*
 * Turns the latest title and link check results held by the view model into change events, sending
 * one only when that result's status code is "003" and, for the title, only when its outcome is
 * AnchorReachable.
 */
package app.ui

import com.ss.android.ugc.aweme.ogc.news.anchor.producer.NewsAnchorPublishViewModel

class AnchorStatusListener(val viewModel: NewsAnchorPublishViewModel) : StatusRefreshListener {
    override fun onRefresh() {
        // With no title result yet, the method returns before the link result is even read, so no
        // link event is sent either.
        val titleResult = viewModel.titleCheckResult.latest() ?: return
        val titleOutcome = titleResult.outcome
        if (titleOutcome is AnchorReachable && titleOutcome.response.statusCode == "003") {
            viewModel.sendEvent(ContentChangeEvent(ContentChangeType.TITLE_CHANGE, titleResult.text, true, false))
        }

        val linkResult = viewModel.linkCheckResult.latest() ?: return
        if (linkResult.response.statusCode == "003") {
            viewModel.sendEvent(ContentChangeEvent(ContentChangeType.LINK_CHANGE, linkResult.text, true, false))
        }
    }

    override fun onReset() {
    }
}
