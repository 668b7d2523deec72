package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * SKU面板视图模型
 */
internal data class PdpSkuVOV2(
    val saleProps: List<SaleProp>?,
    val productImage: Image?,
    val images: List<Image>,
    val isSingleSku: Boolean,
    val checkedSkuIdsHashCode: Int
)
