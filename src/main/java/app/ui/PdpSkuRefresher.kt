/*
 * Keeps the view model's per-SKU info cache current for the SKU chosen in the panel.
 * refreshSkuPanel works out the selected SKU, quantity and purchase type, then builds a cache key
 * from them. It calls requestSkuRefresh only when the entry for that key is missing, or is
 * client-created and still lacks godaProtocol. requestSkuRefresh packs view-model state and switch
 * flags into a request, and fetchSkuRefresh sends it and writes the results into the cache and the
 * product pack struct. refreshSkuPanel then re-reads the cache under the same key and hands any
 * entry to the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PackSkuMapData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RefreshProductSKUInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import java.util.Collections

/**
 * SKU 刷新组件 - 处理 SKU 刷新逻辑
 */
class PdpSkuRefresher(private val pdpViewModel: PdpViewModel) : SkuPanelApi {

    /**
     * Only stored and returned through the SkuPanelApi accessors; the refresh path below builds
     * its own key and never reads it.
     */
    private var skuKey: String = ""

    override fun getSkuKey(): String = skuKey

    override fun setSkuId(skuId: String) {
        skuKey = skuId
    }
    /**
     * 此实现不处理选择回调
     */
    override suspend fun selectSku(
        params: PackSkuParams,
        callback: (ProductInfoWrapper, SkuItem) -> Unit
    ) {
    }

    /**
     * 刷新 SKU 面板信息
     */
    override suspend fun refreshSkuPanel() {
        // A missing panel state yields an empty selection rather than failing; quantity below
        // likewise falls back to 1.
        val checkedSkuIds = pdpViewModel.skuPanelState?.checkedSkuIds ?: emptyArray()

        val skuList = SkuPropUtils.joinSkuIds(checkedSkuIds)

        val allSkus = pdpViewModel.productPackStruct?.skus
        // Stays null when the pack has no SKU list or no SKU matches the joined selection; later
        // steps then fall back to the pack's default SKU.
        val currentSkuModel = allSkus?.let { SkuFinder.findSku(skuList, it) }

        val quantity = pdpViewModel.skuPanelState?.productQuantity ?: 1

        val resolvedPurchaseType = SkuIdResolver.resolvePurchaseMethod(
            pdpViewModel.productPackStruct,
            pdpViewModel.skuPanelState
        )

        // Example: with no match for the selection and defaultSkuId "d1", this gives "d1", so the
        // key below is built for the default SKU.
        val currentSkuId = currentSkuModel?.skuId
            ?: pdpViewModel.productPackStruct?.defaultSkuId

        val labelText = pdpViewModel.getLabelText()
        // The same key is used for the lookup, the network write-back and the re-read below, and
        // they must stay identical for the fetched result to be found.
        val key = SkuKeyBuilder.buildKey(
            quantity,
            resolvedPurchaseType,
            currentSkuId,
            labelText
        )

        val cachedInfo = pdpViewModel.skuInfoCache.findSkuInfo(key)
        // A hit that is not client-created, or that already has godaProtocol, makes no request and
        // goes straight to the dispatch step below.
        if (cachedInfo != null) {
            // 客户端创建且尚无 godaProtocol 的缓存，只补拉协议
            if (cachedInfo.isCreateByClient && cachedInfo.godaProtocol == null) {
                // These returns, and the one in the else branch, also skip the dispatch step at
                // the end of the method.
                val struct = pdpViewModel.productPackStruct ?: return
                val defaultSkuId = struct.defaultSkuId ?: return
                // The warehouse comes from the default SKU's entry and is null when that SKU is
                // not in the list.
                val warehouseId = struct.skus?.find { it.skuId == defaultSkuId }?.warehouseId
                // updateSkuInfo=false leaves the cached entry in place and only fills in the
                // missing protocol.
                requestSkuRefresh(
                    skuId = defaultSkuId,
                    warehouseId = warehouseId,
                    productQuantity = quantity,
                    key = key,
                    updateGodaProtocol = true,
                    purchaseType = resolvedPurchaseType,
                    updateSkuInfo = false
                )
            }
        } else {
            // Uses the same fallback as currentSkuId, but when neither is available nothing is
            // requested or dispatched.
            val skuId = currentSkuModel?.skuId
                ?: pdpViewModel.productPackStruct?.defaultSkuId
                ?: return
            val warehouseId = pdpViewModel.productPackStruct?.skus?.find { it.skuId == skuId }?.warehouseId
            requestSkuRefresh(
                skuId = skuId,
                warehouseId = warehouseId,
                productQuantity = quantity,
                key = key,
                updateGodaProtocol = true,
                purchaseType = resolvedPurchaseType,
                updateSkuInfo = true
            )
        }

        // Read again because fetchSkuRefresh may have stored or patched the entry under this key
        // during the suspending call.
        val updatedInfo = pdpViewModel.skuInfoCache.findSkuInfo(key)
        if (updatedInfo != null) {
            val handler = pdpViewModel.deliveryHelper
            // Without a delivery helper, the update is applied through handleSkuUpdate; with one,
            // it is wrapped in a coroutine and launched through ViewModelCoroutineLauncher.
            if (handler == null) {
                pdpViewModel.handleSkuUpdate(updatedInfo, currentSkuModel)
            } else {
                val coroutine = HandleRefreshPdpInfoCoroutine(
                    pdpViewModel,
                    updatedInfo,
                    currentSkuModel,
                    handler,
                    null
                )
                ViewModelCoroutineLauncher.launchInViewModel(
                    pdpViewModel,
                    DefaultLaunchContext,
                    coroutine
                )
            }
        }
    }

    /**
     * 请求 SKU 刷新数据
     */
    suspend fun requestSkuRefresh(
        skuId: String?,
        warehouseId: String?,
        productQuantity: Int,
        key: String?,
        updateGodaProtocol: Boolean,
        purchaseType: Int,
        updateSkuInfo: Boolean
    ) {
        // Each switch is sent as 1 or 0, and the two design-variant checks depend on the view
        // model's biz type.
        val paramMap = linkedMapOf<String, Any>(
            "ecom_logistic_display_opt" to if (LogisticDisplayOptExperiment.isEnabled()) 1 else 0,
            "display_history_shipday" to if (app.ui.HistoryShipDayExperiment.isEnabled()) 1 else 0,
            "ecom_pdp_folding_display" to if (app.ui.FeatureFlagHelper.isEnabled()) 1 else 0,
            "is_new_pdp_logistic_module" to if (app.ui.NewPdpLogisticModuleExperiment.isPdpDesignVariant(pdpViewModel.getBizType())) 1 else 0,
            "is_new_pdp_sales_count_text" to if (app.ui.NewPdpSalesCountTextExperiment.isPdpDesignVariant(pdpViewModel.getBizType())) 1 else 0,
            "segregate_review_list" to if (app.ui.SegregateReviewConfig.isSegregateReviewListEnabled()) 1 else 0
        )

        // The flags are nested one level down under the "param" key.
        val paramsList = linkedMapOf<String, Any>(
            "param" to paramMap
        )

        val productId = pdpViewModel.getProductId()
        val packStruct = pdpViewModel.productPackStruct
        val builder = pdpViewModel.enterParam?.getOcpContext()
        val pdpToLogisticListInfo = packStruct?.pdpLogisticModule?.meta?.pdpToLogisticListInfo

        // A null skuId becomes "" here and in both maps below, so the request always carries
        // exactly one SKU entry.
        val refreshResellSkus = Collections.singletonList(skuId ?: "")
        val isRefreshRenew = mapOf(
            (skuId ?: "") to (warehouseId ?: "")
        )
        val bizText = pdpViewModel.getLabelText()
        val pageSourceJson = PageSourceProvider.getPageSourceInfo()
            ?.let { PageSourceInfoFormatter.toJson(it) }

        val mapGroupId = mapOf(
            (skuId ?: "") to productQuantity
        )
        val enterParam = pdpViewModel.enterParam
        // Taken from the tracking params and stringified; it is null when the enter param, the map
        // or the entry is absent.
        val authorId = enterParam?.getTrackParams()?.get("author_id")?.toString()
        val sessionId = AddonPanelConfig.getList()
        // The config list is copied into a new ArrayList before normalizing, so the normalizer
        // works on its own list.
        val normalizedList = AddonPanelConfig.normalize(ArrayList(sessionId))

        // Null when the SKU is not in the pack or has no supply; otherwise a single
        // skuId-to-supply entry.
        val remainingStock = packStruct?.skus?.find { it.skuId == skuId }?.skuSupply?.let {
            mapOf(
                skuId to it
            )
        }

        val requestParams = pdpViewModel.enterParam?.getRequestParams()
        // Null unless the request params hold a map under schema_custom_fields.
        val groupBuyId = requestParams?.get("schema_custom_fields") as? Map<*, *>

        val pdpButtonAreaIdV2 = packStruct?.skus?.find { it.skuId == skuId }?.pdpButtonAreaIdV2

        // Arguments are positional, so their order must match the request constructor; the nulls
        // and the 0 fill the slots this refresh does not set.
        val request = RefreshProductSKUInfoRequest(
            productId,
            refreshResellSkus,
            isRefreshRenew,
            bizText,
            pageSourceJson,
            mapGroupId,
            authorId,
            pdpToLogisticListInfo,
            normalizedList,
            null,
            paramsList,
            builder,
            null,
            null,
            remainingStock,
            purchaseType,
            0,
            null,
            groupBuyId,
            pdpButtonAreaIdV2
        )

        fetchSkuRefresh(
            key = key,
            labelText = pdpViewModel.getLabelText(),
            request = request,
            updateGodaProtocol = updateGodaProtocol,
            updateSkuInfo = updateSkuInfo
        )
    }

    /**
     * 执行 SKU 刷新网络请求
     */
    suspend fun fetchSkuRefresh(
        key: String?,
        labelText: String?,
        request: RefreshProductSKUInfoRequest,
        updateGodaProtocol: Boolean,
        updateSkuInfo: Boolean
    ) {
        val response = PdpApi.getSkuRefresh(request)
        // The SKU payload sits as a raw map under global "sku_refresh_resp" and is converted
        // through GsonMapConverter; a missing response or a non-map value leaves it null, so no
        // cache entry is written.
        val skuRefreshData = (response?.data?.skuRefreshResponse?.global?.get("sku_refresh_resp") as? Map<*, *>)
            ?.let { GsonMapConverter.fromMap(PackSkuMapData::class.java, it) }

        val packedSkuMap = skuRefreshData?.packedSkuMap
        if (packedSkuMap != null) {
            for ((skuId, skuData) in packedSkuMap) {
                // The protocol goes to every client-created entry that lacks one, not only to the
                // entry for key.
                if (updateGodaProtocol) {
                    val godaProtocol = response?.data?.skuRefreshResponse
                    for ((_, productInfo) in pdpViewModel.skuInfoCache.skuInfoMap) {
                        if (productInfo.isCreateByClient && productInfo.godaProtocol == null) {
                            productInfo.godaProtocol = godaProtocol
                        }
                    }
                }
                if (updateSkuInfo) {
                    // isCreateByClient=false marks this entry as server data, so refreshSkuPanel
                    // will not request the protocol again for it; fields this response does not
                    // carry stay null.
                    val wrapper = app.ui.ProductInfoWrapper(
                        skuId = skuId,
                        labelText = labelText,
                        skuStatus = skuData.sku?.skuStatus,
                        shippingInfo = skuData.shipping,
                        bottomAreaId = skuData.sku?.bottomAreaId,
                        unavailableInfoId = skuData.sku?.unavailableInfoId,
                        pdpShippingModule = skuData.pdpShippingModule,
                        baseInfo = null,
                        packBaseInfo = null,
                        staticSellingPoints = skuData.staticSellingPoints,
                        lockUpStaticSellingPoint = skuData.lockUpStaticSellingPoint,
                        pdpReturnPolicyModule = skuData.pdpReturnPolicyModule,
                        returnPolicy = skuData.returnPolicy,
                        isCreateByClient = false,
                        godaProtocol = response?.data?.skuRefreshResponse,
                        aigcLabel = null,
                        bottomWrapper = null,
                        pdpCumulativeQuantityModule = null,
                        popUpWarehouseModuleData = null,
                        pdpSupplierDisplayModule = null,
                        pdpSocialInfoModule = null,
                        pdpSettlePriceModule = null,
                        insuranceLynxInfo = skuData.insuranceLynxInfo,
                        relatedAdItemInfo = null,
                        userRightsModule = skuData.userRightsModule,
                        pdpButtonAreaId = skuData.sku?.pdpButtonAreaIdV2,
                        sellerPermissionModule = null,
                        accessInfo = null,
                        interactPermissionModule = null
                    )
                    // A null key is stored under "".
                    pdpViewModel.skuInfoCache.putSkuInfo(key ?: "", wrapper)
                }
            }
        }

        val productPackStruct = pdpViewModel.productPackStruct
        if (productPackStruct != null) {
            // Runs even when the response or payload is missing, in which case godaProtocol is set
            // to null.
            productPackStruct.godaProtocol = response?.data?.skuRefreshResponse
        }
    }
}
