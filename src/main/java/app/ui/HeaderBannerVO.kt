/*
 * Carries header brick data (images, labels, selling points, media, an entrance bubble and a
 * selling points bubble) with the same brick name as GlobalHeaderVO. It implements only BrickItem
 * and ImagesProvider, so it takes no part in the diffing that GlobalHeaderVO supports.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsGroup
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BrickStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.DynamicSellingPointsBase
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubble
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBannerLabel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * Generated equality covers all ten fields; isPreview is nullable, so null is distinct from false.
 */
data class HeaderBannerVO(
    val images: List<Image>,
    val skuImageCount: Int,
    val hasSizeChart: Boolean,
    val labels: List<ProductBannerLabel>,
    val dynamicSellingPointsBase: DynamicSellingPointsBase?,
    val mediaItems: List<MediaItem>,
    val selectedIndex: Int?,
    val entranceBubble: EntranceBubble?,
    val isPreview: Boolean?,
    val sellingPointsHeaderBubble: SeaPdpSellingPointsGroup?
) : BrickItem, ImagesProvider {
    override val brickName: Int = BrickType.HEADER.value

    /**
     * Null means no brick style is supplied.
     */
    override fun getBrickStyle(): BrickStyle? {
        return null
    }
}
