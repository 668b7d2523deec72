/*
 * Immutable holder for the product pack, the packed delivery selection, the product-page entry
 * parameters and a full-screen flag. Each field defaults to null or false, so callers set only
 * what they have.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

data class BillInfoRequestParams(
    val productInfoPack: ProductPackStruct? = null,
    val packedDeliverySelectResult: DeliveryPanelStarter.PackedDeliverySelectResult? = null,
    val pdpEnterParams: IPdpStarter.PdpEnterParam? = null,
    val fullScreenModel: Boolean = false,
)
