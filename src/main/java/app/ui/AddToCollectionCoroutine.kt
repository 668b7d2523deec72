/*
 * Adds the sheet's current video to a highlight collection: the service call runs on the IO
 * dispatcher, and on a non-null response the view model records an "add" tracking event and gets a
 * toast state built from the response and the collection.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.immersivesheet.StoryHighlightsImmersiveSheetVM
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addToCollectionCoroutine(collection: StoryHighlightCollection, vm: StoryHighlightsImmersiveSheetVM){
    //add to collection
    val result = withContext(Dispatchers.IO) {
        //add to collection
        val service = IStoryHighlightsMyDataManager::class.java.pluggableSpi()
        // A missing service yields a null result, which skips everything below.
        service?.addAwemeToCollection(collection.collectionId, vm.currentAwemeId ?: "")
    }

    if (result != null) {
        vm.trackModifyVideoResult(collection.collectionId, vm.currentAwemeId, "add")

        vm.addToHighlightToastState.value = AddToHighlightToastInfo(
            result?.collectionContainerAweme,
            collection.title ?: "",
            collection.collectionId,
            collection?.collectionCoverUrl?.urlList ?: emptyList()
        )
    }
}
