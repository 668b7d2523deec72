/*
 * Waits one second, then hides a review cell's NPS layout. If the given NPS entry is still in the
 * list, it logs an automatic CSAT exit and removes the entry.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsNpsItemCell
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class NpsFeedbackSuspendLambda(
    private val npsInfo: PoiReviewsApi.PoiNpsInfo?,
    private val item: PoiReviewsNpsItemCell
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PoiReviewsNpsItemCell@62d3.handleNegativeFeedback${'$'}1")

        // Suspends without blocking. If the scope is cancelled during the wait, nothing below
        // runs, including the end trace.
        delay(1000L)

        item.npsLayout?.setVisibility(View.GONE)

        if (npsInfo != null) {
            val listGetItems = item.getListViewModel().listGetAll()
            if (listGetItems != null && listGetItems.contains(npsInfo)) {
                item.getListViewModel()
                val str = item.getListViewModel().poiId
                val str2 = item.getListViewModel().getReviewsScene()
                // Reports "1" if the user clicked within the NPS card, otherwise "0".
                val str3 = if (npsInfo.storeNpsInfo.hasDoClick) "1" else "0"
                PoiEvents.sendReviewsCsatExit(item.getPageFinder(), str, str2, "auto", str3)
                item.removeNpsInfo(npsInfo)
            }
        }

        TraceLogger.end("PoiReviewsNpsItemCell@62d3.handleNegativeFeedback${'$'}1")
    }
}
