package com.ss.android.ugc.aweme.poi.detail.container

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme

/** The place detail page's list models: its merged list's items, reviews and hotel years. */
interface PoiListApi {
    /** One item of a place's merged list: a video, a review or banners. */
    data class PoiMergedListItem(
        val itemType: Int?,
        val aweme: Aweme?,
        val review: PoiReviewCardModel?,
        val banners: List<UrlModel>?,
        val awemeCover: UrlModel?,
        val awemeTopicTag: String?,
        val mediaType: Int?,
        val cropAwemeCover: UrlModel?,
        val awemeTopicTagEn: String?,
    )

    /** A review card of a place, known by its review id. */
    data class PoiReviewCardModel(val reviewId: String?)

    /** The year a hotel opened (or was renovated), as the page shows it. */
    data class PoiYearForDisplay(val year: String?)
}
