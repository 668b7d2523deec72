/*
 * Drives order submission for an OrderSubmitAssemViewModel. It turns the view model's bill info
 * and the current OrderSubmitState into per-shop create-order request parameters, clears the
 * cached order result, and forwards submit errors to OrderSubmitHelper. Building the request walks
 * shop orders, then their available main orders, then the packed SKUs, and reads entrance info,
 * chain keys and tracking data from the view model. Selected add-on SKUs from the state are
 * rebuilt with add-on tracking fields and appended to each main order's SKU list.
 */
package app.ui

import android.content.Context
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopRequestParam
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class OrderSubmitPresenter2 : AssemPresenter<OrderSubmitAssemViewModel>(), OrderSubmitAssemHandler {

    /**
     * This presenter never reports a submission in progress.
     */
    override val isSubmitting: Boolean
        get() = false

    /**
     * Only cachedOsiResult is reset; the rest of the state is copied unchanged.
     */
    override fun clearCachedOrder() {
        viewModel.setState {
            copy(cachedOsiResult = null)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun buildShopRequestParams(state: OrderSubmitState): List<OrderShopRequestParam> {
        val model = viewModel
        val param: MutableList<OrderShopRequestParam> = ArrayList()
        model.billInfoData?.newShopOrders?.forEach { shopOrder ->
            shopOrder.mainOrderInfos?.forEach { mainOrderInfo ->
                if (!mainOrderInfo.isMainOrderAvailable()) return@forEach
                // Holds the packed SKUs in their original order, followed by any selected add-ons.
                val list: MutableList<CreateOrderSku> = mutableListOf()
                mainOrderInfo.packedSkus?.forEachIndexed { index, sku ->
                    val entranceInfo = if (model.orderType == 1 || model.isSimpleMode) {
                        // When orderType is 1 or the view model is in simple mode, the SKU keeps
                        // its own entrance info and chain key (see the matching branch at the
                        // chain key). Otherwise both come from view-model-wide values built from
                        // extraParams.
                        sku.entranceInfo
                    } else {
                        model.buildEntranceInfo(model.extraParams)
                    }
                    // The add-on flag passes null when the state has no addonOrderInfo. The index
                    // is the SKU's position inside this main order.
                    val skuTrackId =
                        model.buildSkuTrackId(index, state.addonOrderInfo?.isAddonEnabled, entranceInfo, sku)
                    val bcmStandardTrackParams = sku.bcmStandardTrack?.chainParam
                    val sourceType = sku.sourceType
                    // A positive sourceType makes the event key versioned through the tracker. A
                    // sourceType of 0 or less keeps the plain key.
                    val dstEventKey = if (sourceType > 0) {
                        model.bcmTracker.buildVersionedKey(VersionedEventKey("c3646.d09279", sourceType))
                    } else {
                        "c3646.d09279"
                    }
                    // Without standard-track chain params on the SKU, null is passed instead of
                    // BcmParams.
                    val chainString =
                        model.bcmTracker.getChainString(
                            dstEventKey,
                            bcmStandardTrackParams?.let {
                                BcmParams.fromMap(it)
                            }
                        )
                    val chainKey = if (model.orderType != 1 && !model.isSimpleMode) {
                        model.defaultChainKey
                    } else {
                        sku.chainKey
                    }
                    // Missing product and SKU ids become "" and a missing amount becomes 1. A
                    // missing price is replaced by a SkuPrice built from fixed arguments.
                    list.add(
                        CreateOrderSku(
                            sku.productId ?: "",
                            sku.skuId ?: "",
                            sku.skuAmount ?: 1,
                            sku.price ?: SkuPrice(
                                null, null, null, null, null, null, null, null,
                                15, 14, 11, 12, false, null, null, null
                            ),
                            chainKey,
                            skuTrackId,
                            sku.cartItemId,
                            IPdpStarter.getEnterParamValue(model.extraParams),
                            sku.userRight,
                            sku.sourceInfo,
                            model.extraParams?.get("author_id").toString(),
                            sku.bundleId,
                            sku.aggregationKey,
                            sku.aggregationCount,
                            sku.productPlatformLevel1,
                            sku.channelReserveKey,
                            chainString,
                            null,
                            sku.snsInfo,
                            OrderItemIndexer.findInsuranceInfo(
                                sku.skuId,
                                model.insuranceInfoMap,
                                sku.isSelected
                            ),
                            null,
                            model.userVirtualInfoRepo.getUserVirtualInfo(
                                sku.skuId,
                                sku.isSelected
                            )
                        )
                    )
                }
                // This runs inside the main-order loop, so every available main order gets the
                // same selected add-ons appended after its packed SKUs.
                val addonOrderInfo = state.addonOrderInfo
                if (addonOrderInfo != null) {
                    addonOrderInfo.skuInfos?.forEach { addonSkuInfo ->
                        if (addonSkuInfo == null) return@forEach
                        val addonSkuId = addonSkuInfo.addonSkuId ?: return@forEach
                        // Only add-ons whose id maps to true in selectedAddonIds are sent; a
                        // missing or false entry skips the add-on.
                        if (addonOrderInfo.selectedAddonIds?.get(addonSkuId) != true) return@forEach
                        val addonCreateOrderSku = addonSkuInfo.createOrderSku ?: return@forEach
                        // The add-on's existing entrance info JSON is parsed into a map. The type
                        // comes from typeOf when the config enables useTypeOf and from a TypeToken
                        // otherwise. A caught parse exception, or a result that is not a HashMap,
                        // leaves this null.
                        var mutableMap: HashMap<String, Any>? = null
                        try {
                            val gson = defaultGson()
                            val config = GsonTypeConfigProvider.getConfig()
                            val mapType: Type = if (config != null && config.useTypeOf) {
                                typeOf<HashMap<String, Any>>().javaType
                            } else {
                                object : TypeToken<HashMap<String, Any>>() {}.type
                            }
                            @Suppress("UNCHECKED_CAST")
                            mutableMap = GsonProtectorUtils.fromJson(
                                gson,
                                addonCreateOrderSku.entranceInfo,
                                mapType
                            ) as? HashMap<String, Any>
                        } catch (ignored: s) {
                        }
                        // An unparsable entrance info still goes out, but carries only the add-on
                        // fields set below.
                        val mapExtra = mutableMap ?: HashMap()
                        // add_on_track_id falls back to "", while track_id is only written when a
                        // track id exists for this add-on.
                        mapExtra["add_on_track_id"] = model.trackIds[addonSkuId] ?: ""
                        mapExtra["is_add_on_product"] = 1
                        mapExtra["source_page_type"] = "add_on_order_submit_rec"
                        mapExtra["entrance_form"] = "append_goods_card"
                        model.trackIds[addonSkuId]?.let { mapExtra["track_id"] = it }
                        val finalExtra = mapExtra.toJsonString()
                        // The merged map is serialized and wrapped under the "entrance_info" key
                        // before it replaces the add-on's entrance info. attachTrackingInfo then
                        // runs on the copy.
                        val addonSku = addonCreateOrderSku.copy(
                            entranceInfo = model.buildEntranceInfo(hashMapOf<String, Any>("entrance_info" to finalExtra))
                        ).attachTrackingInfo(addonSkuId, model.bcmTracker)
                        list.add(addonSku)
                    }
                }
                // deliveryOption comes from the logistics entry whose service id matches the
                // selected one, and is 0 if none matches. The seller id fallback "" is also the
                // key used to look up sellerPayIds.
                param.add(
                    OrderShopRequestParam(
                        list,
                        shopOrder.sellerId ?: "",
                        mainOrderInfo.warehouseId ?: "",
                        mainOrderInfo.logistics?.firstOrNull {
                            it.logisticsServiceId == mainOrderInfo.selectedLogisticsServiceId
                        }?.deliveryOption
                            ?: 0,
                        mainOrderInfo.selectedLogisticsServiceId ?: "",
                        model.sellerPayIds[shopOrder.sellerId ?: ""],
                        model.phoneCredit,
                        mainOrderInfo.selectedPudoId
                    )
                )
            }
        }
        return param
    }

    /**
     * Passes every argument through unchanged and adds this presenter's view model.
     */
    override fun handleSubmitError(
        context: Context?,
        model: CreateOrderResponse2?,
        throwable: Throwable?,
        timestamp: Long,
        submittedMethodName: String?,
        errorCode: Int?
    ) {
        OrderSubmitHelper.handleSubmitError(context, model, throwable, timestamp, submittedMethodName, errorCode, viewModel)
    }
}
