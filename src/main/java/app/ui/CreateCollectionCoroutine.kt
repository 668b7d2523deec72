/*
 * Builds a highlight-creation request from the current creationStateRef values and the given
 * title. It sends the request through the IStoryHighlightsMyDataManager that pluggableSpi finds
 * and returns that call's result.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection.CoverType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlinx.coroutines.CoroutineScope

/**
 * 创建 Story Highlight 合集并返回结果。
 */
class CreateCollectionCoroutine(
    private val context: Context,
    private val vm: StoryHighlightsCreationVM,
    private val title: String
) : suspend (CoroutineScope) -> Any? {

    public override suspend operator fun invoke(p1: CoroutineScope): Any? {
        TraceLogger.begin("StoryHighlightsCreationVM@6e8.createCollection\$response\$1")
        // If pluggableSpi finds no implementation, the safe call skips createHighlight and the
        // coroutine returns null. Of the selected items in editingAwemeList, only their awemeId
        // values are sent.
        val result = pluggableSpi(IStoryHighlightsMyDataManager::class.java)?.
            createHighlight(
                context,
                vm.creationStateRef.value.highlightName,
                title,
                vm.creationStateRef.value.coverAweme?.awemeId,
                when {
                    // No cropped bitmap gives STORY_COVER, whatever coverAweme is. A cropped
                    // bitmap with no coverAweme gives ALBUM_PHOTO. Both present give
                    // EDITED_STORY_COVER.
                    vm.creationStateRef.value.croppedCoverBitmap == null -> CoverType.STORY_COVER
                    vm.creationStateRef.value.coverAweme == null -> CoverType.ALBUM_PHOTO
                    else -> CoverType.EDITED_STORY_COVER
                },
                vm.creationStateRef.value.editingAwemeList.map { it.awemeId },
            )

        TraceLogger.end("StoryHighlightsCreationVM@6e8.createCollection\$response\$1")
        return result
    }
}
