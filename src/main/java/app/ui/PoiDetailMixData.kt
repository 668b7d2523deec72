/*
 * Immutable holder for one video item, a list of untyped rows, a review card and banners, with
 * every field defaulting to null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi

internal data class PoiDetailMixData(
    val aweme: Aweme? = null,
    val rsData: List<Any>? = null,
    val review: PoiListApi.PoiReviewCardModel? = null,
    val banners: List<PoiActivityApi.PoiBannerInfo>? = null,
)
