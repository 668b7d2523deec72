/*
 * Holds order-submit state beside a view model and turns its data into what a submit needs.
 * pickAddonPanel chooses an addon panel from the view model's pending stage. buildSelectedSkus
 * rebuilds selectedSkuInfos from the view model's bill info data. saveSubmitParams writes a
 * serialized OrderSubmitRequestParam to the intercept_submit_storage cache entry, reusing cached
 * cart parameters when it can. With viewModel unset, pickAddonPanel returns null and
 * buildSelectedSkus leaves the list empty.
 */
package app.ui

import com.google.gson.JsonSyntaxException
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonPanelInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ContextProductInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SelectedSkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * OSP 提交数据持有者
 *
 * 功能说明：
 * - 选择当前阶段要展示的 addon panel
 * - 构建选中的 SKU 信息列表
 * - 保存 OSP 提交参数
 */
class OrderSubmitDataHolder {

    /**
     * Read by every method below; nearly all of their data comes through it.
     */
    var viewModel: OrderSubmitAssemViewModel? = null

    // 店铺订单摘要；为空时在保存提交参数时从 viewModel 构建
    var shopDigests: List<OrderShopDigest>? = null

    var billInfoResponse: BillInfoResponse? = null

    // ==================== Addon Panel 逻辑传递 ====================

    var addonPanel: AddonPanelInfo? = null

    /**
     * Stage 4 or 13 yields the plain addon panel and stage 104 the free-shipping one, while any
     * other or a null stage yields null. The addonPanel field only acts as a switch: while it is
     * null the view model's ready-made panel is returned, otherwise the panel is taken from
     * billInfo.
     */
    fun pickAddonPanel(billInfo : BillInfoResponse?): AddonPanelInfo? {

        val vm = viewModel ?: return null
        val stage = vm.pendingStage ?: return null
        return when (stage) {
            4, 13 -> {
                // 加购面板
                if (addonPanel == null) {
                    val currentAddonPanel = viewModel?.defaultAddonPanel
                    return currentAddonPanel
                } else {
                    // This can still be null when billInfo or its data is null, even though
                    // addonPanel is set.
                    return billInfo?.data?.addonPanelInfo
                }
            }
            104 -> {
                // 免运费加购面板
                if (addonPanel == null) {
                    val currentAddonPanel = viewModel?.shippingAddonPanel
                    return currentAddonPanel
                } else {
                    // When order groups exist, only they are searched, returning the first group
                    // whose free-shipping panel is in addon progress, or null if none is.
                    if (billInfo?.data?.orderGroup != null) {
                        return billInfo.data?.orderGroup?.firstOrNull {it.freeShippingAddonPanel?.inAddonProgress == true}?.freeShippingAddonPanel
                    } else {
                        // 取最后一个处于加购进度中的主订单面板
                        var foundPanel: AddonPanelInfo? = null
                        // Each shop contributes the first in-progress panel among its main orders,
                        // and a later shop overwrites an earlier one. For example, shops A and B
                        // that both have an in-progress panel give B's panel.
                        billInfo?.data?.newShopOrders?.forEach { shopOrder ->
                            shopOrder.mainOrderInfos?.let { mainOrderInfos ->
                                mainOrderInfos.firstOrNull { it.freeShippingAddonPanel?.inAddonProgress == true }?.freeShippingAddonPanel?.let {
                                    foundPanel = it
                                }
                            }
                        }
                        return foundPanel
                    }
                }
            }
            else -> null
        }
    }

    // 选中的 SKU 信息列表
    val selectedSkuInfos: MutableList<ContextProductInfo> = mutableListOf()

    /**
     * 从账单信息中提取 SKU 信息
     *
     * 功能：
     * - 收集所有主订单的 SKU
     * - 加购订单的 SKU 仅保留被选中的
     * - 补充价格信息（真实价格）
     * - 包含店铺 ID
     */
    fun buildSelectedSkus(){
        // Cleared first so repeated calls rebuild rather than append; if billInfoData is null the
        // list stays empty.
        selectedSkuInfos.clear()
        val flatPackedSkuList = mutableListOf<PackedSku>()
        // IDs of the SKUs selected in the order bundle, used only to filter the addon order below.
        val selectedSkuIdList =  OrderSkuHelper.collectSelectedSkuIds(viewModel?.orderBundle, false, null, false)
        viewModel?.billInfoData?.let {
            // Every packed SKU of every main order is kept, whether selected or not.
            it.newShopOrders?.forEach { newShopOrder ->
                newShopOrder.mainOrderInfos?.forEach { mainOrderInfo ->
                    mainOrderInfo.packedSkus?.let {  list -> flatPackedSkuList.addAll(list)}
                }
            }

            it.addonOrder?.packedSkus?.let {
                    // Addon SKUs are kept only if their skuId is among the selected ids, and a
                    // null id list drops all of them.
                    list -> flatPackedSkuList.addAll(list.filter { selectedSkuIdList != null && ListUtils10.containsSkuId(selectedSkuIdList,it.skuId) })
            }

            flatPackedSkuList.forEach { packedSku ->
                val skuPrice = packedSku.price?.realPrice?.priceVal ?: ""
                val currency = packedSku.price?.realPrice?.currency
                // Adds one entry per packed SKU, using the seller as the store and the SKU amount
                // in its string form as the quantity.
                selectedSkuInfos.add(
                    ContextProductInfo(
                        productId = packedSku.productId,
                        storeId = packedSku.sellerId,
                        price = skuPrice,
                        currency = currency,
                        selectedSkuInfo = SelectedSkuInfo(
                            skuId = packedSku.skuId,
                            price = skuPrice,  // SKU also has price
                            currency = currency,
                            quantity = packedSku.skuAmount.toString(),
                            null,
                            null
                        )
                    )
                )
            }
        }
    }

    var submitListener: OrderStatus2? = null

    // ==================== 其他状态 ====================

    var pendingSubmit: Boolean = false

    // 额外参数
    val extraParams: HashMap<String, Any> = hashMapOf()

    /**
     * 保存 OSP 提交参数到 intercept_submit_storage
     *
     * 若没有店铺订单摘要且缓存的购物车提交参数不为空，则保存缓存参数（写入当前地址）；
     * 否则根据 viewModel 中的店铺订单摘要构建新的提交参数并保存。
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun saveSubmitParams() {
            // Any exception inside is caught by runCatching and dropped, so the rest of the block
            // is skipped without reaching the caller.
            kotlin.runCatching {
                val logTag = "intercept_submit_storage"
                // The cached cart path is tried only when no digests were set on this holder and
                // the view model's skuDialogController is non-null; that value serves as the cache
                // key.
                if (shopDigests == null) {
                    val cacheKey = viewModel?.skuDialogController
                    if (cacheKey != null) {
                        val cachedValue = CartPreviewCache.getCachedValue(
                            "cart_order_submit_params",
                            cacheKey
                        )

                        var orderSubmitRequestParam: OrderSubmitRequestParam? = null

                        try {
                            // The config flag picks the target type: Kotlin typeOf when enabled,
                            // else the TypeToken class. Malformed JSON is swallowed and leaves the
                            // parameter null, and a result of another type also ends as null
                            // through the safe cast.
                            orderSubmitRequestParam = JsonUtils3.getGson().fromJson<Any?>(
                                cachedValue,
                                if (GsonTypeSettings.getConfig()?.kotlinTypeOfEnable == true) typeOf<OrderSubmitRequestParam>().javaType else OrderSubmitRequestTypeToken().type
                            ) as? OrderSubmitRequestParam
                        } catch (_: JsonSyntaxException) {
                        }

                        val selectedAddressId = viewModel?.addressId
                        // The currently selected address overrides the one stored in the cached
                        // parameters.
                        if (selectedAddressId != null && orderSubmitRequestParam != null) {
                            orderSubmitRequestParam.addressId = selectedAddressId
                        }

                        // Only a non-empty cached string ends the method here; an empty one falls
                        // through to building new parameters below.
                        if (StringUtils3.isNotEmpty(cachedValue)) {
                            // If parsing failed, the raw cached text is stored as is, without the
                            // address override.
                            val storedValue = if (orderSubmitRequestParam != null) {
                                JsonUtils3.toJson(orderSubmitRequestParam)
                            } else {
                                cachedValue
                            }
                            CartPreviewCache.setCachedValue(logTag, logTag, storedValue)
                            return@runCatching
                        }
                    }
                }

                // Digests set on this holder are used unchanged; only when absent are they
                // collected from the view model.
                var shopDigestList: List<OrderShopDigest>? = shopDigests

                if (shopDigestList == null) {
                    val collectedDigests = ArrayList<OrderShopDigest>()
                    shopDigestList = collectedDigests

                    // The view model's own digests are added first, as copies with identical
                    // fields.
                    viewModel?.orderShopDigests?.let { digestList ->
                        collectedDigests.addAll(
                            digestList.mapTo(ArrayList<OrderShopDigest>(CollectionUtils.sizeOrDefault(digestList, 10))) { shopDigest ->
                                shopDigest.copy(
                                    sellerId = shopDigest.sellerId, orderSKUs = shopDigest.orderSKUs, deliveryOption = shopDigest.deliveryOption
                                )
                            }
                        )
                    }

                    // 跳过没有 shopDigest 的 SKU 信息，并转换其中的订单 SKU
                    viewModel?.orderBundle?.skuInfos?.forEach { skuInfo ->
                        val shopDigest = skuInfo.shopDigest ?: return@forEach
                        // Each SKU info that has a shop digest is copied, and its orderSKUs are
                        // replaced by toOrderSkuDTO conversions. For example, two view-model
                        // digests plus two SKU infos, one of them with a digest, give three
                        // entries.
                        val digestCopy = shopDigest.copy(
                            sellerId = shopDigest.sellerId, orderSKUs = shopDigest.orderSKUs, deliveryOption = shopDigest.deliveryOption
                        )
                        val convertedSkus = ArrayList<OrderSKUDTO>()
                        digestCopy.orderSKUs?.forEach { psk ->
                            viewModel?.let { convertedSkus.add(it.toOrderSkuDTO(psk)) }
                        }
                        collectedDigests.add(
                            digestCopy.copy(
                                sellerId = digestCopy.sellerId, orderSKUs = convertedSkus, deliveryOption = digestCopy.deliveryOption
                            )
                        )
                    }
                }

                val addressId = viewModel?.addressId
                val emailAuthorizationInfo = viewModel?.emailAuthorizationInfo

                // Only the address, the digest list and the email authorization are filled; the
                // other fields stay null, zero or false.
                val newOrderParam = OrderSubmitRequestParam(
                    addressId,
                    shopDigestList,
                    null,
                    null,
                    null,
                    null,
                    null,
                     0L,
                     0L,
                     0L,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    emailAuthorizationInfo,
                    null,
                    null,
                    null
                )

                // The same name serves as both arguments and matches the write on the cached path,
                // so both paths overwrite the same entry.
                CartPreviewCache.setCachedValue(logTag, logTag, JsonUtils3.toJson(newOrderParam))
            }
        }
    }
