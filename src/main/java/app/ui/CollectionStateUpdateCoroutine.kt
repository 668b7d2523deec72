/*
 * Sets the archive view model's state from one page of archived story IDs, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import com.ss.android.ugc.aweme.story.archive2.model.GetArchivedStoryIDsResponse

suspend fun collectionStateUpdateCoroutine(viewModel: StoryArchiveV2ArchiveViewModel, awemeData: GetArchivedStoryIDsResponse?, isPrivate: Boolean) {
    TraceSection.begin("StoryArchiveV2ArchiveViewModel@f333.requestCollectionAwemeData\$1\$1");

    // A null page is still passed on, so a failed request also produces a state update.
    viewModel.setState(collectionStateUpdate(awemeData, isPrivate))

    TraceSection.end("StoryArchiveV2ArchiveViewModel@f333.requestCollectionAwemeData\$1\$1");

}
