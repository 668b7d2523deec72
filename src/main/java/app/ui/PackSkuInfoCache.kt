/*
 * Holds the data cached for one SKU, such as its shipping, payment, promotion, return-policy,
 * selling-point, button-area and protocol fields. Only skuId is non-null and required. addressId,
 * skuStatus, shipping, bottomBarAreaId and unavailableInfoId must be passed but may be null, and
 * every other property defaults to null, or to false for isCreateByClient. PackSkuProcessor looks
 * instances up in packStore.infoCache by a key built from quantity, address, SKU id and an extra
 * key, then passes them to the selectSku callback.
 */
package app.ui

import com.bytedance.goda.model.dto.GodaProtocol
import com.bytedance.goda.v2.model.dto.GodaV2Protocol
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BuyButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LynxInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPReturnPolicyModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShippingModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButtonAreaIdV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpShipping
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionDiscount
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SEACCIPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointLabel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.StaticSellingPoint
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightsModule
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.CounterDescription
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property, including
 * godaProtocol. godaProtocol is the only var, so reassigning it changes what equals and hashCode
 * return for that instance. shouldShowFreeTag is a nullable Boolean, so null stays distinct from
 * false. godaV2Protocol uses a star projection, so its type argument is not fixed here.
 */
data class PackSkuInfoCache(
    val skuId: String,
    val addressId: String?,
    val skuStatus: Int?,
    val shipping: PdpShipping?,
    val bottomBarAreaId: String?,
    val unavailableInfoId: Int?,
    val pdpShippingModule: PDPShippingModule? = null,
    val pdpPaymentModule: PdpPaymentModule? = null,
    val promotionKeyList: List<String>? = null,
    val promotionLabelVO: PromotionLabelVO? = null,
    val skuDaInfo: String? = null,
    val staticSellingPoints: List<StaticSellingPoint>? = null,
    val lockUpStaticSellingPoint: String? = null,
    val pdpReturnPolicyModule: PDPReturnPolicyModule? = null,
    val returnPolicy: UserRight? = null,
    val isCreateByClient: Boolean = false,
    var godaProtocol: GodaProtocol? = null,
    val rowData: ProductPackStruct? = null,
    val buyButton: BuyButton? = null,
    val logisticServiceId: String? = null,
    val shouldShowFreeTag: Boolean? = null,
    val pdpToLogisticListInfo: String? = null,
    val counterDescription: CounterDescription? = null,
    val skuShippingDaInfo: String? = null,
    val promotionDiscounts: List<PromotionDiscount>? = null,
    val seaCciPaymentModule: SEACCIPaymentModule? = null,
    val insuranceModule: LynxInfo? = null,
    val skuNextRequestScenes: List<NextRequestScene>? = null,
    val userRightsModule: UserRightsModule? = null,
    val pdpButtonAreaIdV2: List<PdpButtonAreaIdV2>? = null,
    val skuSellingPoints: List<SellingPointLabel>? = null,
    val skuLogisticsInfo: ECRichText? = null,
    val godaV2Protocol: GodaV2Protocol<*>? = null,
)
