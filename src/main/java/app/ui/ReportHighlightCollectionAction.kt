/*
 * Builds the suspend block run by the report entry of another profile's highlight collection menu.
 * It closes the action sheet, then serializes the collection id and cover uri to JSON on
 * ioDispatcher. It waits for that JSON and then opens the report page with it.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business.HeaderStoryHighlightsOtherCollectionComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Report action of the other-profile collection menu.
fun HeaderStoryHighlightsOtherCollectionComponent.reportHighlightCollectionAction(
    collection: StoryHighlightCollection?
): suspend CoroutineScope.() -> Unit = {
    dismissActionSheet()
    var str = ""
    val collectionId: String = collection?.collectionId ?: ""
    val coverUrl2: String? = collection?.collectionCoverUrl?.uri
    if (coverUrl2 != null) {
        // A null collection, cover or uri leaves cover_url as an empty string, and a null
        // collection does the same for collection_id.
        str = coverUrl2
    }
    val reportParamsJson = withContext(ioDispatcher) {
        gson.toJson(mapOf(
            "collection_id" to collectionId,
            "cover_url" to str
        ))
    }
    ReportServiceProvider.get().report {
        openReportPage(reportParamsJson)
    }
}
