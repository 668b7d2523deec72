/*
 * No-argument action for the food header's no-rating case. It forwards to checkDataSourceAndRun
 * with the assem's data source, the detail response, a wrapper around the rating flag, the
 * no_rating tag, and a second wrapper capturing the detail params, assem, enter source and
 * response.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.food.PoiDetailFoodHeaderAssem
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import kotlin.jvm.internal.AwS60S0010000_22
import kotlin.jvm.internal.AwS77S1300000_22

class PoiFoodNoRatingAction(
    val foodHeaderAssem: PoiDetailFoodHeaderAssem,
    val poiDetailResponse: PoiListApi.PoiDetailResponse?,
    val isRated: Boolean,
    val poiDetailParams: PoiDetailParams?,
    val enterFrom: String?
) : Function0<Unit> {
    override fun invoke() {
        PoiDetailFoodHeaderAssem.checkDataSourceAndRun(
            foodHeaderAssem.dataSource,
            poiDetailResponse,
            AwS60S0010000_22(isRated, 1),
            "no_rating",
            AwS77S1300000_22(poiDetailParams, foodHeaderAssem, enterFrom, poiDetailResponse, 2)
        )
    }
}
