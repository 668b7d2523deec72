/*
 * Fetches on-this-day story info, falls back to an empty response on any thrown error, then
 * applies the result to the view model through onThisDayStateJob on IoDispatcher.dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import com.ss.android.ugc.aweme.story.archive2.model.GetStoryOnThisDayInfoResponse
import kotlinx.coroutines.withContext

suspend fun requestOnThisDayJob(viewModel: StoryArchiveV2ArchiveViewModel) {
    TraceLogger.begin("StoryArchiveV2ArchiveViewModel@f333.requestOnThisDay\$1")
    var result: GetStoryOnThisDayInfoResponse
    try {
        System.currentTimeMillis()
        result = StoryApi.instance.getStoryOnThisDayInfo()
    } catch (e: Throwable) {
        // Fall back to an empty response when the request fails.
        result = GetStoryOnThisDayInfoResponse()
    }
    // This runs after the try, so the state is updated whether the request succeeded or fell back
    // to the empty response.
    withContext(IoDispatcher.dispatcher) {
        onThisDayStateJob(viewModel, result)
    }
    TraceLogger.end("StoryArchiveV2ArchiveViewModel@f333.requestOnThisDay\$1")
}
