/*
 * Preloads draft information for the editor tab view model by running a count loader and a list
 * loader concurrently in the given scope. Both loaders share one parameter set, and
 * draftsPreloaded is set only after awaitAll has seen both finish.
 */
package app.ui

import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class PreloadDraftsInfoJob(@JvmField val model: EditorTabViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("EditorTabViewModel@d14.preloadDraftsInfo$1")
        val draftAsyncOption = DraftsInfoQueryParams(
            isPublished = false,
            isStory = false,
            draftFilterType = DraftFilterType.NORMAL,
            lastQueryUuid = null,
            flag = 0x1b
        )
        // If either loader fails, awaitAll throws, so draftsPreloaded stays unchanged and the end
        // marker is skipped.
        awaitAll<Unit>(
            scope.async(
                block = DraftCountLoader(model, draftAsyncOption)
            ),
            scope.async(
                block = DraftListLoader(model, draftAsyncOption)
            )
        )
        model.draftsPreloaded = true
        TraceLogger.end("EditorTabViewModel@d14.preloadDraftsInfo$1")
    }
}
