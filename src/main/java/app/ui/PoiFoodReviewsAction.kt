/*
 * Two-argument callback for the food header's all-review entry that ignores both arguments. It
 * forwards to checkDataSourceAndRun with the data source, the detail response, a wrapper around
 * the rating flag, the all_review tag, and a wrapper capturing the enter source, response, review
 * summary and assem.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import kotlin.jvm.internal.AwS60S0010000_22
import kotlin.jvm.internal.AwS77S1300000_22

class PoiFoodReviewsAction(
    val foodHeaderAssem: PoiDetailFoodHeaderAssem,
    val poiDetailResponse: PoiListApi.PoiDetailResponse?,
    val isRated: Boolean,
    val enterFrom: String?,
    val reviewSummary: PoiReviewsApi.PoiReviewSummaryModel?
) : Function2<Any?, Any?, Unit> {
    override fun invoke(view: Any?, model: Any?) {
        PoiDetailFoodHeaderAssem.checkDataSourceAndRun(
            foodHeaderAssem.dataSource,
            poiDetailResponse,
            AwS60S0010000_22(isRated, 2),
            "all_review",
            AwS77S1300000_22(enterFrom, poiDetailResponse, reviewSummary, foodHeaderAssem, 3)
        )
    }
}
