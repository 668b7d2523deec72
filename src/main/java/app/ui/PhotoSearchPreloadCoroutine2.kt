/*
 * Handles a loaded preload image: it measures the load time against a shared recorder, traces it,
 * caches the bitmap under the image key, then saves it through preloadBitmapDelayed, which depends
 * on imageLoadCost being set first.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams

object PhotoSearchPreloadManager {

    /**
     * Records the image load cost, caches the loaded bitmap and saves it to the local path of the enter params.
     */
    suspend fun onPreloadImageLoaded(
        bitmap: Bitmap,
        preloadInfo: PhotoSearchPreloadInfo,
        enterParams: PhotoSearchEnterParams,
        searchResultParams: SearchResultParam,
    ) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastTimeStamp = PhotoSearchTimeRecorder.lastTimeStamp
        PhotoSearchTimeRecorder.lastTimeStamp = System.currentTimeMillis()
        // The load cost is the gap since the recorder's last stamp, and that stamp has just been
        // moved to now for the next step; for example, last 1000 and now 1400 give 400.
        val imageLoadCost = currentTimeMillis - lastTimeStamp
        preloadInfo.imageLoadCost = imageLoadCost
        PhotoSearchTrace.logPhotoSearchTrace(
            "image_load_success",
            "search_result_preload",
            imageLoadCost,
            enterParams.businessParams?.rootEnterFromType,
        )
        PhotoSearchBitmapCache.cacheBitmap(bitmap, enterParams.imageKey)
        preloadBitmapDelayed(
            postLoadBitmap = bitmap,
            enterParams = enterParams,
            preloadInfo = preloadInfo,
            searchResultParams = searchResultParams,
        )
    }
}
