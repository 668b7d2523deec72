/*
 * Provides entry points for favourite-collection UI on a feed item: opening the collection sheet,
 * opening the create-collection dialog and handling a tap on a collection bubble. Each method
 * first resolves a HostActivity from the given context and does nothing when that fails. It then
 * builds a FavoriteRequestParams from the Aweme and hands it to repository fetches, dialogs or
 * add-to-collection calls. Repository work is subscribed on IoScheduler2 and observed on
 * MainScheduler. Being an object, it keeps shareSheet and isShown as single instances shared by
 * all callers.
 */
package app.ui

import Y.CollectionSyncConsumer
import Y.MultiActionConsumer
import Y.ResponseConsumer3
import android.content.Context
import android.os.Bundle
import android.view.View
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS573S0100000_11
import kotlin.text.LJJZZI

object CollectionPopupHelper {
    var shareSheet: BaseShareSheet? = null
    var isShown = false

    fun showCollectionSheet(context: Context?, aweme: Aweme, enterMethod: String?, isPublic: Boolean) {
        (context?.let(TuxDialogHelper::resolveHostActivity) as? HostActivity)?.let { activity ->
            val layout = activity.window.decorView.findViewById<View>(R.id.viewpager)
            val aid = aweme.aid
            // checked mirrors whether the Aweme is already collected, and enterMethod is stored as
            // enterFrom.
            val requestParams = FavoriteRequestParams(
                awemeId = aid,
                isPublic = isPublic,
                checked = aweme.isCollected,
                isPhotoSet = false,
                enterFrom = enterMethod,
                forceToQuickAdd = false
            )
            // Only the filled-cache branch below uses this callback.
            val callback = AwS573S0100000_11(aweme, 380)
            // The consumer depends on whether the cache for this public flag is empty. An empty
            // cache goes to MultiActionConsumer and lets CollectionFetchSetting.enabled() decide
            // the sixth argument; a filled one passes true and goes to CollectionSyncConsumer with
            // the Aweme callback.
            if (CollectionCacheHolder().repository.isCacheEmpty(requestParams.isPublic)) {
                CollectionCacheHolder().repository.fetchCollections(
                    0L,
                    null,
                    true,
                    null,
                    null,
                    CollectionFetchSetting.enabled(),
                    requestParams.isPublic,
                    aid != null
                ).subscribeOn(IoScheduler2.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(
                        MultiActionConsumer(
                            requestParams,
                            activity,
                            layout,
                            0
                        ),
                        FavoritesSheetLog4
                    )
            } else {
                CollectionCacheHolder().repository.fetchCollections(
                    0L,
                    null,
                    true,
                    null,
                    null,
                    true,
                    requestParams.isPublic,
                    aid != null
                ).subscribeOn(IoScheduler2.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(
                        CollectionSyncConsumer(
                            callback,
                            requestParams,
                            activity,
                            layout,
                            1
                        ),
                        FavoritesSheetLog2
                    )
            }
        }
    }

    /**
     * Builds request parameters with the id as enterFrom and opens the create-collection input
     * dialog on the resolved activity.
     */
    fun showCreateCollectionDialog(context: Context?, aweme: Aweme, id: String?, isPublic: Boolean) {
        (context?.let(TuxDialogHelper::resolveHostActivity) as? HostActivity)?.let { activity ->
            FavoriteRequestParams(
                awemeId = aweme.aid,
                isPublic = isPublic,
                checked = aweme.isCollected,
                isPhotoSet = false,
                enterFrom = id,
                forceToQuickAdd = false
            ).showCreateCollectionInputDialog(
                activity,
                AwS538S0100000_11(aweme, 1360),
                2
            )
        }
    }

    fun onBubbleAddClick(aweme: Aweme, id: String?, isPublic: Boolean, context: Context?, collectionDetail: CollectionDetail, index: Int?) {
        // The click event is posted before any branch, so it is sent even when no activity can be
        // resolved later.
        val videoEvent = VideoEvent(106)
        val bundle = Bundle()
        ViewUtils5.putStringToBundle("group_id", aweme.aid, bundle)
        ViewUtils5.putStringToBundle("enter_method", "click_bubble_add", bundle)
        videoEvent.bundle = bundle
        EventBus2.post(videoEvent)

        // A collection of type 1 with a null or empty id is added directly. The success toast is
        // shown first, before the manage request is even sent, and the request carries the
        // collection name, state, type and the single Aweme id.
        if (collectionDetail?.type == 1 && collectionDetail.id.isNullOrEmpty()) {
            (context?.let(TuxDialogHelper::resolveHostActivity) as? HostActivity)?.let { activity ->
                val formatString = ViewUtils5.formatString(
                    activity.getString(R.string.iv4),
                    collectionDetail.name?.LJJZZI()?.toString()
                )
                ToastBuilder6(activity).apply {
                    setMessage(formatString)
                    setIcon(R.raw.icon_tick_fill_small)
                    setTint(R.attr.zs)
                    show()
                }
                val request = CollectionManageRequest(
                    1,
                    null,
                    collectionDetail.name,
                    null,
                    null,
                    Collections.singletonList(aweme.aid),
                    null,
                    null,
                    collectionDetail.status?.state,
                    null,
                    collectionDetail.type,
                    null
                )
                // Success goes to QuickFavoriteDetailConsumer and errors to ResponseConsumer3.
                CollectionCacheHolder().repository.manageCollection(
                    request,
                    isPublic
                ).subscribeOn(IoScheduler2.get())
                    .observeOn(MainScheduler.get())
                    .subscribe(
                        QuickFavoriteDetailConsumer(isPublic, collectionDetail, aweme, id),
                        ResponseConsumer3(activity, id, 4)
                    )
            }
        } else {
            (context?.let(TuxDialogHelper::resolveHostActivity) as? HostActivity)?.let { activity ->
                val requestParams = FavoriteRequestParams(
                    awemeId = aweme.aid,
                    isPublic = isPublic,
                    checked = aweme.isCollected,
                    isPhotoSet = false,
                    enterFrom = id,
                    forceToQuickAdd = false
                )
                // Any other collection goes through addToCollection with the bubble enter method
                // and, when the collection has collaborators, a list of their uids.
                requestParams.addToCollection(
                    activity,
                    true,
                    collectionDetail,
                    collectionDetail.collaborativeUserList?.let { users ->
                        ArrayList<String>(takeLimit(users, 10)).apply {
                            // Every collaborator's uid is added, with an empty string in place of
                            // a missing uid.
                            for (user in users) {
                                add(user.uid ?: "")
                            }
                        }
                    },
                    false,
                    "click_bubble_add"
                )
            }
        }

        // Whichever branch ran above, a public type-1 collection also triggers onWantToGoClick.
        if (collectionDetail?.type == 1 && isPublic) {
            PoiServiceHolder.get().onWantToGoClick()
        }

        ParamsBuilder().apply {
            putSanitized("enter_from", id)
            putSanitized("collection_id", collectionDetail.id)
            putSanitized("enter_method", "click_bubble")
            putSanitized("collection_name", collectionDetail.name)
            // A null index is tracked as order 0.
            putInt(index ?: 0, "order")
            EventTracker43.trackEventAll("click_favourite_collection", params)
        }
    }
}
