/*
 * Queries the draft manager for drafts that match one server task id and returns the unwrapped
 * list result, with the query wrapped in trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import kotlin.jvm.internal.AwS116S1100000_7

class DraftMatcherContinuation(
    private val taskId: String,
    private val matcher: (CreativeModel) -> String,
) {

    suspend fun run(): Any? {
        TraceLogger.begin("DraftServiceImpl@2753.queryDraftByServerTaskId\$draftByTaskMatcher\$1")
        // The query includes active drafts, is limited to the current image mode and to normal
        // drafts, and leaves isActiveDraft unset. The matcher object passed in carries both the
        // task id and the caller's matcher function.
        val result = ListUtils17.unwrapList(
            ServiceLocator30.getInstance().creationService.draftManager.queryDraftList(
                DraftListQueryParams(
                    includeActive = true, forCurrentImageMode = true,
                    includeSpecialDraft = DraftFilterType.NORMAL,
                    isActiveDraft = null,
                    matcher = AwS116S1100000_7(
                        taskId,
                        matcher,
                        3,
                    )
                )
            )
        )
        TraceLogger.end("DraftServiceImpl@2753.queryDraftByServerTaskId\$draftByTaskMatcher\$1")
        return result
    }


}
