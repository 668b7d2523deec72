/*
 * Fills the tracking parameters for the head picture module of the product detail page. It first
 * attaches a copy of the shared common parameter group from the track helper's context. It then
 * adds the header image DA info from the view model's product pack, the fixed page and module
 * names, display-mode fields and the first-glide flag when it is known. The caller's extra map and
 * the position parameters are applied last, after all the fixed keys.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.track.SeaGodaV1TrackHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.CommonParamsContext
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams

class HeadPicTrackParamsFiller(
    val trackHelper: SeaGodaV1TrackHelper,
    val showFullPage: Boolean,
    val ratio: String,
    val showType: String,
    val contentItem: SeaPdpHeadContentItemNode,
    val params: Map<String, Any>?,
    val position: Int,
) : (LaneParams) -> Unit {

    override fun invoke(laneParams: LaneParams) {
        val commonParams = trackHelper.commonParamsContext.value as CommonParamsContext?
        if (commonParams != null) {
            val group = TrackParamsUtils.copyParams(commonParams.params)
            if (group != null) {
                laneParams.withParamsGroup(group)
            }
        }
        val productPack: ProductPackStruct? = trackHelper.viewModel.productPack
        var headerImageDaInfo: String? = null
        if (productPack != null) {
            val baseInfo: ProductBase? = productPack.baseInfo
            if (baseInfo != null) {
                headerImageDaInfo = baseInfo.headerImageDaInfo
            }
        }
        // headerImageDaInfo stays null when either the product pack or its base info is missing.
        LaneParamsJson.putDaInfo(laneParams, headerImageDaInfo)
        laneParams.plusAssign("page_name", "product_detail")
        laneParams.plusAssign("module_name", "head_pic")
        laneParams.plusAssign("page_show_type", if (showFullPage) "full_screen" else "half_screen")
        laneParams.plusAssign("glide_direction", ratio)
        laneParams.plusAssign("photo_show_type", showType)
        // is_video is written as the string "1" or "0", while is_first_glide below is written as
        // an integer.
        laneParams.put("is_video", if (contentItem.container.style == "video_style") "1" else "0")
        val listHelper = trackHelper.getListHelper()
        if (listHelper != null) {
            val firstGlide = listHelper.isLoading()
            // is_first_glide is left out entirely when there is no list helper or its loading
            // state is null.
            if (firstGlide != null) {
                laneParams.put("is_first_glide", if (firstGlide) 1 else 0)
            }
        }
        val extra = params
        if (extra != null) {
            laneParams.putAll(extra)
        }
        laneParams.putAll(trackHelper.buildPositionParams(position))
    }
}
