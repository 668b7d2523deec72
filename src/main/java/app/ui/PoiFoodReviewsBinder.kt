/*
 * Configuration lambda that fills a ConfigBuilder for the food reviews entry. It sets a container
 * provider built from the parent view, which may be null, and installs a PoiFoodReviewsAction
 * carrying the same assem, response, rating flag, enter source and review summary, so that action
 * runs later with these values.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import kotlin.jvm.internal.AwS529S0100000_2

class PoiFoodReviewsBinder(
    val parent: ViewGroup?,
    val foodHeaderAssem: PoiDetailFoodHeaderAssem,
    val poiDetailResponse: PoiListApi.PoiDetailResponse?,
    val isRated: Boolean,
    val enterFrom: String?,
    val reviewSummary: PoiReviewsApi.PoiReviewSummaryModel?
) : Function1<ConfigBuilder, Unit> {
    override fun invoke(builder: ConfigBuilder) {
        val configBuilder = builder

        configBuilder.containerProvider = AwS529S0100000_2(parent, 924)
        configBuilder.setAction(PoiFoodReviewsAction(foodHeaderAssem, poiDetailResponse, isRated, enterFrom, reviewSummary))
    }
}
