package app.ui

import android.graphics.RectF
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.findsimilar.VisualSearchFindSimilarPhotoCell
import kotlin.jvm.internal.AwS399S0200000_5

/**
 * Suspend bind step for a find-similar photo cell.
 *
 * Loads the photo into the cell's [SmartImageView], then stores the
 * photo's region on the cell.
 */
internal class FindSimilarPhotoBindSuspend(
    private val owner: LifecycleOwner,
    private val imageView: SmartImageView,
    private val photoInfo: FindSimilarPhotoInfo,
    private val cell: VisualSearchFindSimilarPhotoCell,
) {

     /**
      * Begin and end share one label and must stay paired around the whole bind.
      */
     suspend fun run() {
        TraceLogger.begin("VisualSearchFindSimilarPhotoCell@a790.onBindItemView\$3\$1\$1\$1")

        // 1. URL (empty when missing) + region from `photoInfo`.
        val url: String = photoInfo.imageUrl ?: ""
        // The cell's region is written again from photoInfo only after loadPhoto returns, so while
        // the load is suspended the cell keeps its previous region.
        val region: RectF = photoInfo.region

        // 2. Load the photo into the view; suspends until the load returns.
        ImageLoadHelper2.loadPhoto(owner, imageView, url, region, AwS399S0200000_5(cell, photoInfo, 36))

        // 3. Store the region on the cell.
        cell.visualSearchSelectBoxRegion = photoInfo.region

        TraceLogger.end("VisualSearchFindSimilarPhotoCell@a790.onBindItemView\$3\$1\$1\$1")
    }

}
