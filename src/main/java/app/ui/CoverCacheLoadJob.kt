/*
 * Looks up a cover bitmap in a cache by a key made from the path, then switches to the main
 * dispatcher. A usable bitmap is copied as mutable and passed with the view, callback and model to
 * one task; otherwise only the callback goes to another task.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoPublishEditModel.loadCoverImageFormCache(
    coverPath: String,
    coverView: DraweeImageView,
    function: Function1<Bitmap, Unit>
)
{
    val bitmap = ImageRequestFactory4.getInstance().getBitmap(UriUtils6.toCacheKey(coverPath))
    val config = bitmap?.config
    // Bitmap.copy fails on a recycled bitmap, so a recycled, missing or config-less bitmap takes
    // the branch without one.
    if (bitmap != null && config != null && !bitmap.isRecycled) {
        // Hand a mutable copy of the cached bitmap to the main thread.
        val mutableBitmap = bitmap.copy(config, true)
        withContext(
            Dispatchers.Main,
            CoverBitmapApplyTask(
                mutableBitmap,
                coverView,
                function,
                this,
                null
            )
        )
    } else {
        withContext(
            Dispatchers.Main,
            CoverBitmapTask(function, null)
        )
    }
}
