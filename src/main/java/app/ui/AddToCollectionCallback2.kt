/*
 * Handles the success response of an add-to-collection or remove-from-collection request. It logs
 * an add-videos event, posts a CollectionMoveEvent to EventBus2, shows a collaborative-collection
 * toast when the response carries collaborative content, and logs the collection panel through
 * CollectionUidHelper. All of it runs inside one accept call, between TraceLogger.begin and
 * TraceLogger.end, and reads only the constructor values and the response.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS406S0200000_12

class AddToCollectionCallback2<T>(
    val enterMethod: String?,
    val isCreateCollection: Boolean,
    val requestParams: FavoriteRequestParams,
    val collectionDetail: CollectionDetail,
    val isRemoval: Boolean,
    val itemIds: List<String>,
    val activity: HostActivity
) : Consumer2 {
    override fun accept(obj: Any?) {
        TraceLogger.begin("FeedAddToFavoritesPopToast@bc43.requestAddToCollection\$execute\$1\$ignore\$1")
        // The incoming object must be a CollectionManageResponse; any other type fails the cast.
        val response = obj as CollectionManageResponse
        // A caller-given enter method wins; only when it is null does the kind of action pick one,
        // so null with isCreateCollection true gives "create".
        val finalEnterMethod = enterMethod ?: if (isCreateCollection) "create" else "add"
        CollectionAddVideosEvent().apply {
            source = requestParams.source
            enterMethod = finalEnterMethod
            groupIdList = requestParams.awemeId
            // The event always reports a single video, the one named by requestParams.awemeId.
            videoCount = 1
            collectionId = collectionDetail.id
            collectionName = collectionDetail.name
            systemCollectionType = collectionDetail.type?.toString()
            collectionType = CollectionTypeMapper.toCollectionType(collectionDetail.status?.state)
            setPublicStatus(collectionDetail.status?.state)
            buildAsync()
        }
        // Removal and addition post the same event type and differ only in the first
        // CollectionManageRequest argument, 3 versus 1.
        if (isRemoval) {
            EventBus2.post(
                CollectionMoveEvent(
                    CollectionManageRequest(3, null, null, null, null, null, null, null, null, null, null, null),
                    null
                )
            )
        } else {
            EventBus2.post(
                CollectionMoveEvent(
                    CollectionManageRequest(1, null, null, null, null, null, null, null, null, null, null, null),
                    null
                )
            )
        }
        val collaborativeInfo = response.collaborativeInfo
        // The toast appears only when the response has collaborative info with a non-null content
        // list; otherwise the method goes straight to panel logging.
        if (collaborativeInfo != null && collaborativeInfo.contentPbList != null) {
            val layout = activity.window.decorView.findViewById<View>(R.id.viewpager)
            val containerRect = Rect()
            activity.window.decorView.getGlobalVisibleRect(containerRect)
            val layoutRect = Rect()
            layout.getGlobalVisibleRect(layoutRect)

            val offset: Int
            // The offset is the gap between the decor view's visible bottom and the viewpager's
            // visible bottom, plus a margin that depends on the source. With bottoms at 2000 and
            // 1850 the gap is 150; graphic_detail then adds 49 through DpConverter2 and
            // DimensionUtils2, and other sources add 60 and 12.
            if (requestParams.source == "graphic_detail") {
                offset = (containerRect.bottom - layoutRect.bottom) + DimensionUtils2.px(DpConverter2.dp(49))
            } else {
                offset = (containerRect.bottom - layoutRect.bottom) + DimensionUtils2.px(DpConverter2.dp(60)) + DimensionUtils2.px(
                    DpConverter2.dp(12))
            }
            val toastBuilder = ToastBuilder5(activity).apply {
                setThemeRes(R.style.x2)
                config.iconPosition = 0
                setDuration(3000L)
                setOffset(offset)
            }
            // The session is attached to the builder before the message is set and the toast is
            // shown, and it is then handed to the hide callback.
            val toastSession = FavoriteToastSession(requestParams.awemeId).also {
                it.attach(toastBuilder)
            }
            val message = layout.context.getString(R.string.sc6, collectionDetail?.name)
            toastBuilder.apply {
                setMessage(message)
                setThemeRes(R.style.x2)
                config.buttonStyle = 2
                setSubMessageRes(R.string.sc7)
                setHideCallback(AwS406S0200000_12(requestParams, toastSession, 36))
                config.dismissListener = CollectionClickListener(itemIds, activity, requestParams, 4)
                show()
            }
        }
        val selectedUids = CollectionUidHelper

        val contentPbList = response.collaborativeInfo?.contentPbList
        // A missing collection id is logged as an empty string, and the panel name follows
        // isCreateCollection.
        selectedUids.logCollectionPanel(
            collectionDetail.id ?: "",
            if (isCreateCollection) "create_collection_panel" else "add_to_collection_panel",
            requestParams.source,
            contentPbList,
            itemIds
        )
        TraceLogger.end("FeedAddToFavoritesPopToast@bc43.requestAddToCollection\$execute\$1\$ignore\$1")
    }
}
