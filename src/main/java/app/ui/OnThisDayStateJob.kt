/*
 * Applies an on-this-day response to the archive view model's state, wrapped in begin and end
 * trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import com.ss.android.ugc.aweme.story.archive2.model.GetStoryOnThisDayInfoResponse
import kotlin.jvm.internal.AwS563S0100000_1

suspend fun onThisDayStateJob(viewModel: StoryArchiveV2ArchiveViewModel, result: GetStoryOnThisDayInfoResponse) {
    TraceLogger.begin("StoryArchiveV2ArchiveViewModel@f333.requestOnThisDay\$1\$1")
    // The response reaches setState inside the state object.
    viewModel.setState(AwS563S0100000_1(result, 290))
    TraceLogger.end("StoryArchiveV2ArchiveViewModel@f333.requestOnThisDay\$1\$1")
}
