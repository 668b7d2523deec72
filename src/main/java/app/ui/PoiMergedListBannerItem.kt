/*
 * Diff item holding a banner list. Two items count as the same when their first banners share an
 * activity id, and their contents match by data-class equality of the list and poiId.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi

data class PoiMergedListBannerItem(
    val data: List<PoiActivityApi.PoiBannerInfo>,
    val poiId: String?,
) : DiffItem {

    override fun areItemTheSame(other: DiffItem): Boolean {
        val firstId = ListUtils.getFirst(data).activityId
        val otherId = (other as? PoiMergedListBannerItem)?.data?.let { ListUtils.getFirst(it) }?.activityId
        return firstId == otherId
    }


    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
