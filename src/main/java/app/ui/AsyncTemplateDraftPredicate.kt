/*
 * Matches drafts whose creative model records an asynchronous task from the template source that
 * is still processing or has failed; a missing status or source yields false.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source

object AsyncTemplateDraftPredicate : (DraftRouteContext) -> Boolean {

    override fun invoke(context: DraftRouteContext): Boolean {
        val asyncStatus = context.draft.creativeModel?.asyncStatus
        val asyncSource = context.draft.creativeModel?.asyncSource
        if (asyncStatus != null && asyncSource != null) {
            // Status is compared by enum ordinal, so the match depends on AigcTaskStatus's
            // declaration order.
            return asyncSource == Source.TEMPLATE.source &&
                    (asyncStatus == AigcTaskStatus.PROCESSING.ordinal || asyncStatus == AigcTaskStatus.FAILED.ordinal)
        }
        return false
    }
}
