/*
 * Writes a preloaded bitmap to disk and, from the save callback, records the save cost and logs a
 * success or failure trace span.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams

/**
 * Saves the bitmap to the local path of the enter params and traces the result.
 */
internal suspend fun preloadBitmapDelayed(
    postLoadBitmap: Bitmap,
    enterParams: PhotoSearchEnterParams,
    preloadInfo: PhotoSearchPreloadInfo,
    searchResultParams: SearchResultParam,
) {
    ImageHelper.saveBitmap(
        bitmap = postLoadBitmap,
        localPathUri = enterParams.localPathUri,
    ) { isSuccess ->
        PhotoSearchPreloader.saveImageCost = System.currentTimeMillis() - preloadInfo.preloadRequestTimeStamp!! - preloadInfo.imageLoadCost
        PhotoSearchTrace.logPhotoSearchTrace(
            traceName = PhotoSearchTrace.TRACE_TRIGGER_SEARCH,
            spanName = if (isSuccess) {
                TRACE_SPAN_SAVE_IMAGE_FILE_SUCCESS
            } else {
                TRACE_SPAN_SAVE_IMAGE_FILE_FAILURE
            },
            costTime = TimeCostUtil.getCurrentTimeMS() - searchResultParams.pageStayTimeTraceBegin,
            rootEnterFromType = enterParams.businessParams?.rootEnterFromType,
        )
    }
}
