/*
 * Handles a successful add-videos-to-collection response. It sends a CollectionAddVideosEvent
 * describing the added videos, reports the addition through CollectionReporter, posts a
 * CollectionMoveEvent on EventBus2, and then dismisses the fragment's sheet. Collection id, name
 * and status are read from the fragment when the response arrives. The TraceLogger begin and end
 * calls bracket the whole handler.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.collection.AddVideosFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageResponse
import com.ss.android.ugc.aweme.feed.model.Aweme

class AddVideosResponseConsumer<T>(val fragment: AddVideosFragment, val isCreate: Boolean, val videos: List<Aweme>, val request: CollectionManageRequest) : Consumer2<CollectionManageResponse> {
    override fun accept(response: CollectionManageResponse) {
        TraceLogger.begin("AddVideosFragment@4324.onClickButtonToAddVideosToCollection\$1\$1")
        val it = CollectionAddVideosEvent().apply {
            pageSource = "collection_detail_page"
            favouriteEnterMethod = fragment.arguments?.getString("favourite_enter_method")
            previousPage = fragment.previousPage
            collectionType = CollectionTypeMapper.mapType(fragment.collectionStatus)
            // The isCreate flag chosen at construction picks the event's enter method: "create"
            // when true, otherwise "add".
            enterMethod = if (isCreate) "create" else "add"
            // Joins the video aids with commas, so two videos with aids a1 and a2 give "a1,a2".
            groupIdList = videos.joinToString(separator = ",") { it.aid }
            videoCount = videos.size
            setPublicStatus(fragment.collectionStatus)
            collectionId = fragment.collectionId
            collectionName = fragment.collectionName
            systemCollectionType = fragment.systemCollectionType
        }
        it.send()
        CollectionReporter.reportAddToCollection(
            fragment.collectionId.orEmpty(),
            "add_to_collection_panel",
            fragment.previousPage,
            response.collaborativeInfo?.contentPbList,
            fragment.selectedIds?.asList()
        )
        // Rebuilds the request, taking every argument from request except the third, which is the
        // fragment's current collectionName.
        EventBus2.post(CollectionMoveEvent(CollectionManageRequest(
            request.operation,
            request.collectionId,
            fragment.collectionName,
            request.moveFromCollectionId,
            request.moveToCollectionId,
            request.addIds,
            request.removeIds,
            request.moveIds,
            request.status,
            request.collaborativeUids,
            request.type,
            request.isImmediateAddAfterCreate
        ), fragment.fromPage))
        fragment.dismissSheet()
        TraceLogger.end("AddVideosFragment@4324.onClickButtonToAddVideosToCollection\$1\$1")
    }
}
