/*
 * Runs the service call for a collection and the current video on the IO dispatcher; a non-null
 * response records a "delete" tracking event and sets the view model's result state to the
 * collection title.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeFromCollectionCoroutine(collection: StoryHighlightCollection, vm: StoryHighlightsImmersiveSheetVM){
    val result = withContext(Dispatchers.IO) {
        //remove from collection
        val service = IStoryHighlightsMyDataManager::class.java.pluggableSpi()
        service?.updateHighlightTitle(collection.collectionId, vm.currentAwemeId ?: "")
    }
    if (result != null) {
        //remove from collection success
        vm.trackModifyVideoResult(collection.collectionId, vm.currentAwemeId, "delete")
        // A null title publishes an empty string, so observers still receive a value.
        vm.resultState.value = collection.title ?: ""
    }
}
