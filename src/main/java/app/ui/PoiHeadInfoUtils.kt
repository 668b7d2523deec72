package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi

object PoiHeadInfoUtils {
    fun findHeadInfoComponent(av: ComponentsResponse): SlashComponentModel? =
        av.components?.firstOrNull {
            it.descriptor.type == "poi_head_info"
        }

    fun findHeadInfoResponse(av: ComponentsResponse): PoiListApi.PoiDetailResponse? {
        // Other data types give null instead of throwing.
        return findHeadInfoComponent(av)?.data as? PoiListApi.PoiDetailResponse
    }
}
