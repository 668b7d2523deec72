/*
 * Holds the SKU data for one selection: the sale properties, the SKU list, shared SKU config, the
 * size guide and the ids already selected, each of which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuCommonConfig
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

data class GlobalSkuVO(
    val saleProps: List<SaleProp>?,
    val skuList: List<SkuItem>?,
    val skuCommonConfig: SkuCommonConfig?,
    val sizeGuide: SizeGuide?,
    val selectIdList: List<String>?
)
