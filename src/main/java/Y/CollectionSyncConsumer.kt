package Y

import app.ui.ActivityStack2
import app.ui.AuthHelper
import app.ui.AwemeWithManage
import app.ui.CollectionMoveEvent
import app.ui.CollectionPanelShowEvent
import app.ui.CollectionTypeMapper
import common.Consumer
import app.ui.EventBus2
import app.ui.EventTracker43
import app.ui.FeedAddToFavoritesPopToast
import common.HostActivity
import app.ui.RandomSource2
import app.ui.ShareContextHolder
import app.ui.ShareInfoWithType
import app.ui.ShareListener
import app.ui.SyncRemovingState
import app.ui.ToastBuilder6
import app.ui.TraceLogger
import app.ui.TuxDialogHelper
import app.ui.VideoCollectionDetailChangeEvent
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListResponse
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS159S0400000_12

class CollectionSyncConsumer(
    val owner: Any?,
    val items: Any?,
    val request: Any?,
    val target: Any?,
    private val kind: Int
) : Consumer {
    private fun onRemoveVideos(o: Any?) {
        TraceLogger.begin("CollectionContentFragment@3f31.onClickButtonToRemoveVideos${'$'}1${'$'}removeClickListener${'$'}1${'$'}doClick${'$'}1")
        val fragment = owner as CollectionContentFragment

        // Each pair holds the value first and the tracking key second
        val pairs = arrayOf<Pair<Any?, String>>(
            Pair(fragment.enterFrom, "enter_from"),
            Pair("remove", "enter_method"),
            Pair(fragment.collectionId, "collection_id"),
            Pair(null, "to_collection_id"),
            Pair((items as List<*>).size, "video_cnt"),
            Pair((items as List<AwemeWithManage>).map { it.aweme.aid }, "group_id_list"),
            Pair(
                CollectionTypeMapper.toCollectionType(
                    fragment.getCollectionDetail()?.status?.state
                ),
                "collection_type"
            )
        )
        EventTracker43.trackEventPairs("collection_move_videos", *pairs)

        EventBus2.post(CollectionMoveEvent(request as CollectionManageRequest, null))

        val detail = fragment.getCollectionDetail()
        val total = detail?.statistic?.total ?: 0L
        fragment.getCollectionDetail()!!.statistic?.total = total - (items as List<*>).size

        EventBus2.post(VideoCollectionDetailChangeEvent(fragment.getCollectionDetail()))

        fragment.getVideoListController().refreshList(true)

        val toast = ToastBuilder6(target as HostActivity)
        toast.setText(
            fragment.resources.getQuantityString(
                R.plurals.h0,
                (items as List<*>).size,
                (items as List<*>).size
            )
        )
        toast.show()
        TraceLogger.end("CollectionContentFragment@3f31.onClickButtonToRemoveVideos${'$'}1${'$'}removeClickListener${'$'}1${'$'}doClick${'$'}1")
    }

    private fun onFavoriteSheetResult(o: Any?) {
        TraceLogger.begin("FeedAddToFavoritesPopToast@bc43.directShowFavoritesSheet${'$'}1")
        val response = o as CollectionListResponse
        val collections = response.items
        if (collections != null && !collections.isEmpty()) {
            val existingCount = response.items?.size ?: 0
            if (existingCount > 0) {
                val enterMethod = if (owner as ((Boolean) -> Unit)? != null) "click_bubble" else "click_fav_button"
                val event = CollectionPanelShowEvent()
                event.enterMethod = enterMethod
                val popToast = items as FeedAddToFavoritesPopToast
                event.awemeId = popToast.awemeId
                event.authorId = popToast.authorId
                event.buildAsync()
                (items as FeedAddToFavoritesPopToast).showChooseCollectionDialog(
                    request as HostActivity,
                    existingCount,
                    owner as ((Boolean) -> Unit)?
                )
            } else {
                (items as FeedAddToFavoritesPopToast).showFallbackToast(target as View, request as HostActivity)
            }
        } else {
            (items as FeedAddToFavoritesPopToast).showFallbackToast(target as View, request as HostActivity)
        }
        TraceLogger.end("FeedAddToFavoritesPopToast@bc43.directShowFavoritesSheet${'$'}1")
    }

    private fun onSilentLinkShare(o: Any?) {
        TraceLogger.begin("SilentLinkShareHandler@ae19.handle${'$'}1")
        val shareInfo = ShareInfoWithType(o as String, null, 6)
        val callback = AFwS236S0000000_12.`get$arr$`(488)
        val callback1 = AwS159S0400000_12(owner as ShareContextHolder, items as Context, request as ShareListener, target as ((String) -> Unit)?, 1)
        val host = ActivityStack2.getTopHolder()
        val activity = host?.activity?.let { TuxDialogHelper.findActivity(it) }
        SharePackage.performShareCheck(null, shareInfo, activity, callback, callback1)
        TraceLogger.end("SilentLinkShareHandler@ae19.handle${'$'}1")
    }

    private fun onContactStatusTick(o: Any?) {
        TraceLogger.begin("FindCtxSettingManager@b41b.checkContactRemoveStatusPeriodically${'$'}1")
        val tick = o as Long?
        if (AuthHelper.contactCheckCount >= 10 || !SyncRemovingState.isContactSyncRemoving()) {
            AuthHelper.contactTimer?.dispose()
            val context = owner as Context
            val owner = items as LifecycleOwner
            val onSuccess = request as ((List<*>) -> Unit)?
            val onError = target as ((Throwable) -> Unit)?
            AuthHelper.removeContacts(context, owner, onSuccess, onError)
            Keva.getRepo("contacts_sync_repo").storeBoolean("contacts_sync_is_removing", false)
            AuthHelper.contactCheckCount = 0
            AuthHelper.contactTickAccum = 0L
            AuthHelper.contactDelay = 0L
        }
        if (tick == AuthHelper.contactTickAccum + AuthHelper.contactDelay && AuthHelper.contactCheckCount < 10) {
            AuthHelper.contactTickAccum += AuthHelper.contactDelay
            AuthHelper.contactCheckCount++
            AuthHelper.contactDelay = RandomSource2.Default.nextLong(5L, 10L)
            val context = owner as Context
            val owner = items as LifecycleOwner
            val onSuccess = request as ((List<*>) -> Unit)?
            val onError = target as ((Throwable) -> Unit)?
            AuthHelper.scheduleContactCheck(context, owner, onSuccess, onError)
        }
        TraceLogger.end("FindCtxSettingManager@b41b.checkContactRemoveStatusPeriodically${'$'}1")
    }

    private fun onFacebookStatusTick(o: Any?) {
        TraceLogger.begin("FindCtxSettingManager@b41b.checkFBFriendsRemoveStatusPeriodically${'$'}1")
        val tick = o as Long?
        if (AuthHelper.fbCheckCount >= 10 || !SyncRemovingState.isFacebookSyncRemoving()) {
            AuthHelper.fbTimer?.dispose()
            val context = owner as Context
            val owner = items as LifecycleOwner
            val onSuccess = request as ((List<*>) -> Unit)?
            val onError = target as ((Throwable) -> Unit)?
            AuthHelper.removeFacebookFriends(context, owner, onSuccess, onError)
            Keva.getRepo("facebook_sync_repo").storeBoolean("facebook_sync_is_removing", false)
            AuthHelper.fbCheckCount = 0
            AuthHelper.fbDelay = 0L
            AuthHelper.fbTickAccum = 0L
        }
        if (tick == AuthHelper.fbTickAccum + AuthHelper.fbDelay && AuthHelper.fbCheckCount < 10) {
            AuthHelper.fbTickAccum += AuthHelper.fbDelay
            AuthHelper.fbCheckCount++
            AuthHelper.fbDelay = RandomSource2.Default.nextLong(5L, 10L)
            val context = owner as Context
            val owner = items as LifecycleOwner
            val onSuccess = request as ((List<*>) -> Unit)?
            val onError = target as ((Throwable) -> Unit)?
            AuthHelper.scheduleFacebookCheck(context, owner, onSuccess, onError)
        }
        TraceLogger.end("FindCtxSettingManager@b41b.checkFBFriendsRemoveStatusPeriodically${'$'}1")
    }

    private fun onMlbbStatusTick(o: Any?) {
        TraceLogger.begin("FindCtxSettingManager@b41b.checkMLBBRemoveStatusPeriodically${'$'}1")
        val tick = o as Long?
        if (AuthHelper.mlbbCheckCount >= 10 || !SyncRemovingState.isMlbbSyncRemoving()) {
            AuthHelper.mlbbTimer?.dispose()
            val context = owner as Context
            val owner = items as LifecycleOwner
            val onSuccess = request as ((List<*>) -> Unit)?
            val onError = target as ((Throwable) -> Unit)?
            AuthHelper.removeMlbbFriends(context, owner, onSuccess, onError)
            Keva.getRepo("mlbb_sync_repo").storeBoolean("mlbb_sync_is_removing", false)
            AuthHelper.mlbbCheckCount = 0
            AuthHelper.mlbbTickAccum = 0L
            AuthHelper.mlbbDelay = 0L
        }
        if (tick == AuthHelper.mlbbTickAccum + AuthHelper.mlbbDelay && AuthHelper.mlbbCheckCount < 10) {
            AuthHelper.mlbbTickAccum += AuthHelper.mlbbDelay
            AuthHelper.mlbbCheckCount++
            AuthHelper.mlbbDelay = RandomSource2.Default.nextLong(5L, 10L)
            val context = owner as Context
            val owner = items as LifecycleOwner
            val onSuccess = request as ((List<*>) -> Unit)?
            val onError = target as ((Throwable) -> Unit)?
            AuthHelper.scheduleMlbbCheck(context, owner, onSuccess, onError)
        }
        TraceLogger.end("FindCtxSettingManager@b41b.checkMLBBRemoveStatusPeriodically${'$'}1")
    }

    override fun accept(o: Any?) {
        when (kind) {
            0 -> onRemoveVideos(o)
            1 -> onFavoriteSheetResult(o)
            2 -> onSilentLinkShare(o)
            3 -> onContactStatusTick(o)
            4 -> onFacebookStatusTick(o)
            5 -> onMlbbStatusTick(o)
        }
    }
}
