/*
 * Bundles a place id, its detail response and video list data for the content header; generated
 * equality covers all five properties.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi

data class PoiDetailContentHeaderHierarchyDataV3(
    val poiId: String? = null,
    val poiDetail: PoiListApi.PoiDetailResponse? = null,
    val videoListHierarchyData: PoiVideoDetailHierarchyData? = null,
    val inMapMode: Boolean = false,
    val componentCreatedTs: Long? = null
) : MarkerInterfaceA {


    /**
     * inMapMode here is separate from the one inside videoListHierarchyData, and nothing keeps the
     * two in step.
     */
    override fun toString(): String = buildString {
        append("PoiDetailContentHeaderHierarchyDataV3(")
        append("poiId=").append(poiId)
        append(", poiDetail=").append(poiDetail)
        append(", videoListHierarchyData=").append(videoListHierarchyData)
        append(", inMapMode=").append(inMapMode)
        append(", componentCreatedTs=").append(componentCreatedTs)
        append(')')
    }
}
