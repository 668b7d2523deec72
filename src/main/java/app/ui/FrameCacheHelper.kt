/*
 * Loads thumbnails for media items off the main thread and keeps shared scope, job and cache
 * references. Each suspend function creates an empty list, runs a loader block on the IO
 * dispatcher with the items and cache, and returns that list afterward.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.withContext
import X._0nCB

object FrameCacheHelper {
    @JvmField
    var job: _0nCB? = null
    @JvmField
    var bitmapCache: ConcurrentHashMap<FrameCacheKey, Bitmap>? = null
    /**
     * Main-dispatcher scope whose handler drops every uncaught exception silently.
     */
    @JvmField
    val scope: ScopeHolder = CoroutineScopeFactory2.create(
        CoroutineDispatchers.mainDispatcher
            .plus(JobFactory.create())
            .plus(CoroutineExceptionHandler { _, _ -> })
    )
    @JvmField
    val thumbSize: Size = Size(TrackLayout.width, TrackLayout.height)

    suspend fun loadAlbumThumbnails(
        context: Context,
        items: List<MediaModel>,
        cache: ConcurrentHashMap<FrameCacheKey, Bitmap>
    ): List<MediaModel> {
        val failed = ArrayList<MediaModel>()
        withContext(
            CoroutineDispatchers.ioDispatcher,
            SystemAlbumThumbnailLoader(items, context, cache, failed, null)
        )
        // withContext suspends until the loader block completes, so the list is final when
        // returned.
        return failed
    }

    suspend fun loadLocalThumbnails(
        items: List<MediaModel>,
        cache: ConcurrentHashMap<FrameCacheKey, Bitmap>
    ): List<MediaModel> {
        val failed = ArrayList<MediaModel>()
        withContext(
            CoroutineDispatchers.ioDispatcher,
            LocalFileThumbnailLoader(items, cache, failed, null)
        )
        return failed
    }
}
