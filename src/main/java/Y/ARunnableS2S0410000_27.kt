/*
 * Merges a fetched list of MediaModel objects into a LocalServiceAlbumVM and reports the fetch.
 * Kind 0 replaces the view model's photo items and rebuilds its album-class groups from scratch.
 * Kind 1 appends the new items, marks those already selected and may disable the rest at the
 * selection limit. Both kinds log the fetch duration once per view model, then log
 * "fetch_image_done" with a cache flag and finally hand the items to the optional callback. The
 * run method dispatches through companion wrappers that bracket the work with trace begin/end
 * labels.
 */
package Y

import X.AlbumEventLogger
import X.CollectionUtils
import X.EmptyListSingleton
import X.ExceptionFilter
import X.LocalServiceAlbumState
import X.LocalServicePhotoItem
import X.MapUtils
import X.SelectedPhotoItem
import X.SelectionLimitSetting
import X.TraceLogger
import X.TuxDialogHelper

import android.content.Context

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.AwS364S0200000_5

/**
 * Runnable shared by the album fetch callbacks: [kind] selects the action that [run] performs.
 */
open class ARunnableS2S0410000_27(
    albumVM: LocalServiceAlbumVM?,
    mediaModels: List<*>?,
    context: Context?,
    fromCache: Boolean,
    callback: Function1<*, *>?,
    kind: Int
) : Runnable {
    /**
     * 0 runs refreshAlbumState and 1 runs refreshAlbumList; any other value makes run return
     * without doing anything.
     */
    @JvmField
    val kind: Int = kind
    /**
     * Both actions cast this to LocalServiceAlbumVM without a check, so it must be set before run;
     * a bad cast is rethrown unless ExceptionFilter deems it ignorable.
     */
    @JvmField
    var firstSlot: Any? = albumVM
    @JvmField
    var secondSlot: Any? = mediaModels
    @JvmField
    var context: Any? = context
    @JvmField
    var fromCache: Boolean = fromCache
    /**
     * Expected to take one argument; when null, the items are built and logged but nobody is
     * called.
     */
    @JvmField
    var callback: Any? = callback

    /** Replaces the album's items with the fetched media and reports the fetch. */
    fun refreshAlbumState() {
        val albumVM = firstSlot as LocalServiceAlbumVM
        val mediaModels = secondSlot as List<*>
        // The groups are cleared because every item is regrouped below; otherwise items from an
        // earlier fetch would stay grouped.
        albumVM.albumClassItems.clear()
        val photoItems = ArrayList<LocalServicePhotoItem>(CollectionUtils.collectionSizeOrDefault(mediaModels, 10))
        for (model in mediaModels as List<MediaModel>) {
            // Each rebuilt item starts unselected, with index -1 and not disabled, so any earlier
            // selection marks are dropped.
            photoItems.add(LocalServicePhotoItem(model.mediaKey(), model, false, -1, false, AwS364S0200000_5(185)))
        }
        albumVM.photoItems.clear()
        albumVM.photoItems.addAll(photoItems)
        // Group the items by their album class.
        for (item in photoItems) {
            val model = item.mediaModel
            if (model != null) {
                val albumClass = model.albumClass
                // Items whose class is null or empty stay in photoItems but join no group.
                if (albumClass != null && albumClass.length > 0) {
                    // Classes "a", "b", "a" give two groups, with "a" holding the first and third
                    // items.
                    val group = albumVM.albumClassItems[albumClass]
                    if (group != null) {
                        group.add(item)
                        continue
                    }
                    val newGroup = CopyOnWriteArrayList<LocalServicePhotoItem>()
                    newGroup.add(item)
                    albumVM.albumClassItems.put(albumClass, newGroup)
                }
            }
        }
        val allItems = albumVM.photoItems
        val context = this.context as Context?
        val fromCache = this.fromCache
        val callback = this.callback as ((Any?) -> Any?)?
        if (!albumVM.hasLoggedFetchDuration) {
            val currentTimeMillis = System.currentTimeMillis()
            // With no albumParam the start time counts as 0, so the logged duration equals the
            // current epoch time.
            val duration = currentTimeMillis - (albumVM.albumParam?.startTime ?: 0L)
            val size = allItems.size
            val finder = PageFinder.via(if (context != null) TuxDialogHelper.findActivity(context) else null)
            AlbumEventLogger.logFetchDuration(duration, size, finder, albumVM.albumParam?.trackParams?.generalMobParams)
            albumVM.hasLoggedFetchDuration = true
        }
        val finder = PageFinder.via(context)
        // "1" marks a result served from cache and "0" a fresh fetch.
        val flag = if (fromCache) "1" else "0"
        AlbumEventLogger.logEvent(finder, "fetch_image_done", flag, albumVM.albumParam?.trackParams?.generalMobParams)
        // The callback receives the view model's own photoItems list, not the local copy.
        callback?.invoke(allItems)
    }

    /** Appends the fetched media, marking the already selected ones, and reports the fetch. */
    fun refreshAlbumList() {
        val albumVM = firstSlot as LocalServiceAlbumVM
        val mediaModels = secondSlot as List<*>
        // A null selection list is treated as empty.
        val selectedPhotos: List<*> =
            ((albumVM.state as LocalServiceAlbumState).selectedPhotos.items as CopyOnWriteArrayList<*>?)
                ?: EmptyListSingleton.INSTANCE
        val param = albumVM.albumParam
        // Without albumParam the limit is 0, so reachedLimit is true even when nothing is
        // selected.
        val maxSelectCount = if (param != null) param.maxSelectCount else 0
        // With a limit of 9 and 9 photos selected, every unselected new item is disabled while
        // SelectionLimitSetting is enabled.
        val reachedLimit = selectedPhotos.size >= maxSelectCount
        val capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(selectedPhotos, 10))
        // The map keeps at least 16 buckets; if one model appears twice in the selection, its last
        // index wins.
        val selectedIndexes = LinkedHashMap<MediaModel?, Int?>(if (capacity < 16) 16 else capacity)
        for (photo in selectedPhotos as List<SelectedPhotoItem>) {
            val pair = Pair(photo.mediaModel, photo.index)
            selectedIndexes.put(pair.first, pair.second)
        }
        val newItems = ArrayList<LocalServicePhotoItem>(CollectionUtils.collectionSizeOrDefault(mediaModels, 10))
        for (model in mediaModels as List<MediaModel>) {
            // The lookup depends on MediaModel equality; a selected model gets its stored index,
            // any other gets -1.
            val index = selectedIndexes[model]
            val selected = index != null
            val disabled = SelectionLimitSetting.isEnabled() && reachedLimit && !selected
            newItems.add(LocalServicePhotoItem(model.mediaKey(), model, selected, index ?: -1, disabled, null))
        }
        // Unlike refreshAlbumState nothing is cleared, so existing items and groups are extended.
        albumVM.photoItems.addAll(newItems)
        // Group the new items by their album class.
        for (item in newItems) {
            val model = item.mediaModel
            if (model != null) {
                val albumClass = model.albumClass
                if (albumClass != null && albumClass.length > 0) {
                    val group = albumVM.albumClassItems[albumClass]
                    if (group != null) {
                        group.add(item)
                        continue
                    }
                    val newGroup = CopyOnWriteArrayList<LocalServicePhotoItem>()
                    newGroup.add(item)
                    albumVM.albumClassItems.put(albumClass, newGroup)
                }
            }
        }
        if (!albumVM.hasLoggedFetchDuration) {
            val currentTimeMillis = System.currentTimeMillis()
            val duration = currentTimeMillis - (albumVM.albumParam?.startTime ?: 0L)
            // The logged size counts every item after the append, not only this batch.
            val size = albumVM.photoItems.size
            val context = this.context as Context?
            val finder = PageFinder.via(if (context != null) TuxDialogHelper.findActivity(context) else null)
            AlbumEventLogger.logFetchDuration(duration, size, finder, albumVM.albumParam?.trackParams?.generalMobParams)
            albumVM.hasLoggedFetchDuration = true
        }
        val finder = PageFinder.via(this.context as Context?)
        val flag = if (fromCache) "1" else "0"
        AlbumEventLogger.logEvent(finder, "fetch_image_done", flag, albumVM.albumParam?.trackParams?.generalMobParams)
        // Only this batch is passed on, not the whole list.
        val callback = this.callback as ((Any?) -> Any?)?
        callback?.invoke(newItems)
    }

    final override fun run() {
        when (kind) {
            0 -> runRefreshAlbumState(this)
            1 -> runRefreshAlbumList(this)
            else -> return
        }
    }

    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }

    companion object {
        /**
         * Throwables that ExceptionFilter treats as ignorable are swallowed, so the trace end
         * label is still written afterwards.
         */
        @JvmStatic
        fun runRefreshAlbumState(runnable: ARunnableS2S0410000_27) {
            TraceLogger.begin("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock\$1\$1")
            try {
                runnable.refreshAlbumState()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceLogger.end("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock\$1\$1")
        }

        @JvmStatic
        fun runRefreshAlbumList(runnable: ARunnableS2S0410000_27) {
            TraceLogger.begin("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock\$2\$1")
            try {
                runnable.refreshAlbumList()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) {
                    throw t
                }
            }
            TraceLogger.end("LocalServiceAlbumVM@35d7.fetchAlbumWithBlock\$2\$1")
        }
    }
}
