/*
 * Handles the outcome of an add-to-cart request for the SKU panel, whose view model is used
 * through a SkuPanelStore cast. onAddCartStarted and onResult both forward to the buy-now info
 * first, and in async mode the panel is closed as soon as the request starts. onResult gathers
 * store state, constructor values and the response into an add-cart tracking event and an app
 * event. It then updates panel state and preloads the cart on success, or logs and shows an error
 * toast when the response carries exception UX. In async mode it finishes by posting the result to
 * the event center.
 */
package app.ui

import android.view.View
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.model.AddItemToCartEvent
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.EnterCartParam
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 结果处理回调：统一处理成功/失败/取消/dismiss。
 *
 * 它负责把接口结果转换成 store 状态、埋点和 UI 收尾动作。
 */
class AddToCartResultHandler(
    model: SeaSkuPanelViewModel,
    private val optimizeEnabled: Boolean,
    private val defaultSkuCount: Int,
    private val couponParams: Map<String, Any>?,
    private val skuItem: SkuItem?,
    private val selectedSku: SkuItem?,
    private val trackExtras: Map<String, Any>?,
    private val sourceTag: String?,
    private val extraParams: Map<String, Any>?,
    private val cartSource: String?,
    private val anchorView: View?,
) : AddToCartCallback {

    // 当前调用方传入的 panel store。
    @Suppress("UNCHECKED_CAST")
    private val skuPanelStore = model as SkuPanelStore<ViewModel>

    /** 加购请求发出时的回调。 */
    override fun onAddCartStarted() {
        skuPanelStore.getBuyNowInfo()?.onAddCartStarted()
        // Async adds close the panel without waiting for the result; onResult then leaves
        // addCartSuccess unset and reports through the event center instead.
        if (skuPanelStore.getEnterParams()?.isAsyncAddCart == true) {
            skuPanelStore.updateSeaState { copy(closePanel = true) }
        }
    }

    /**
     * 加购结果回调。
     *
     * 成功时写回购物车相关状态、上报 add-to-cart 事件，并按配置预拉取 Cart。
     * 失败时上报 toast 埋点并弹出错误提示。
     */
    override fun onResult(resp: AddToCartResponse?) {
        // Forwarded before anything else, even when resp is null.
        skuPanelStore.getBuyNowInfo()?.onResult(resp)
        // The monitor event is logged only when the optimize flag passed in is false.
        if (!optimizeEnabled) {
            val params = LinkedHashMap<String, Any>()
            params["monitor_name"] = "rd_add_cart_optimize_event"
            params["monitor_type"] = "rd_add_cart_no_net_success"
            CartReporter.logEvent("tiktok_gec_monitor_event", params)
        }
        val data = resp?.data
        val itemId: String? = data?.cartItemId
        val sessionId = SessionIdGenerator.generate(
            skuPanelStore.getEnterParams()?.clickFrom,
            skuPanelStore.getEnterParams()?.trackParams,
        )
        val skuId = skuPanelStore.getSkuPanelState()?.skuId
        // 1 only when getCanBuyNow is true; false or null gives 0.
        var isSingleSku = 0
        if (skuPanelStore.getCanBuyNow() == true) {
            isSingleSku = 1
        }
        val cartForm = CartTracker.buildCartForm(
            skuPanelStore.getEnterParams()?.clickFrom,
            skuPanelStore.getEnterParams()?.trackParams,
        )
        val success: Int
        val resultCode: String?
        if (resp == null || !resp.isCodeOK()) {
            // A null response and a non-OK code both count as failure.
            success = 0
            // resultCode is null for a null response and the code as text otherwise, e.g. code 5
            // gives "5"; the OK branch below gives "".
            resultCode = if (resp != null) {
                if (resp.isCodeOK()) "" else resp.code.toString()
            } else {
                null
            }
        } else {
            success = 1
            resultCode = if (resp.isCodeOK()) "" else resp.code.toString()
        }
        val stock: Int? = skuPanelStore.getSkuPanelState()?.productQuantity
        // Missing data gives 0 before and defaultSkuCount after, e.g. defaultSkuCount 1 reports 0
        // to 1.
        val preSkuCount = data?.preSkuCount ?: 0
        val postSkuCount = data?.postSkuCount ?: defaultSkuCount
        val from = skuPanelStore.getPageName()
        val enterFrom = skuPanelStore.getEnterParams()?.enterFrom
        val shopName: String? = skuPanelStore.getProductPack()?.getPackKey()
        var hasBottomText = 0
        if (skuPanelStore.getProductPack()?.skuPanelBottomText != null) {
            hasBottomText = 1
        }
        val selectedQuantity = skuPanelStore.getSelectedQuantity()
        // These use as, not as?, so a non-String value under a coupon key throws
        // ClassCastException.
        val promoId = couponParams?.get("coupon_id") as String?
        val promoType = couponParams?.get("coupon_type_id") as String?
        val promoInfo = couponParams?.get("coupon_type_info") as String?
        val skuInfo = skuItem?.let { item -> SkuItemConverter.toPriceInfo(item) }
        val isShowFoldButton = skuPanelStore.getSkuInfo() != null
        val daInfo = skuPanelStore.getProductPack()?.let { pack ->
            HeaderBannerDaConverter.convert(pack)
        }
        val promotionDaInfo = skuPanelStore.getProductPack()?.promotionEntrance?.daInfo
        var hasSkuPanelBottomText = false
        if (skuPanelStore.getProductPack()?.skuPanelBottomText != null) {
            hasSkuPanelBottomText = true
        }
        val bossId = skuPanelStore.getProductPack()?.daInfo
        val snapshot = skuPanelStore.getBcmTracker().getParams("c1771.d9394")
        // The schema chain key wins; the chain_key from visit report params is used only when it
        // is null, and only if it is a String.
        var visitReportChainKey = skuPanelStore.getEnterParams()?.schemaChainKey
        if (visitReportChainKey == null) {
            val visitReportParams = skuPanelStore.getEnterParams()?.visitReportParams
            visitReportChainKey = (visitReportParams?.get("chain_key") as? String)
        }
        val skuSupply = selectedSku?.skuSupply
        val pdpUniqueId = skuPanelStore.getEnterParams()?.pdpUniqueId
        val trackParams = SkuPanelHelper.buildTrackParams(skuPanelStore)
        val deliveryResult = skuPanelStore.getDeliveryInfo()
        var selectedLogistic: LogisticDTO? = null
        // The selected logistic from the packed delivery result is taken first.
        if (deliveryResult?.packedResult != null) {
            selectedLogistic = deliveryResult.packedResult?.selectedLogistic
        }
        // 未选择配送方式时回退到商品默认物流
        if (selectedLogistic == null) {
            val logistics = skuPanelStore.getProductPack()?.shipping?.logistics
            if (logistics != null) {
                selectedLogistic = ListUtils.first(logistics)
            }
        }
        val skuStock = skuPanelStore.getSkuPanelState()
        val userRight = skuPanelStore.getProductPack()?.userRight
        val presetParams = skuPanelStore.getSkuSelector()?.getBizParams()
        CartEventReporter.trackAddCart(
            cartItemId = itemId,
            session_id = sessionId,
            product_id = skuId,
            is_single_sku = isSingleSku,
            cart_form = cartForm,
            success = success,
            result_code = resultCode,
            stock = stock,
            pre_sku_count = preSkuCount,
            post_sku_count = postSkuCount,
            from = from,
            enterFrom = enterFrom,
            extraParams = trackExtras,
            shopName = shopName,
            hasBottomText = hasBottomText,
            selectedQuantity = selectedQuantity,
            promo_id = promoId,
            promo_type = promoType,
            promo_info = promoInfo,
            skuInfo = skuInfo,
            isShowProductPanelFrom = isShowFoldButton,
            header_banner_da_info = daInfo,
            promotion_entrance_panel_with_price_da_info = promotionDaInfo,
            has_sku_panel_bottom_text = hasSkuPanelBottomText,
            boss_id = bossId,
            function_call_source = sourceTag,
            pdp_param = snapshot,
            visit_report_chain_key = visitReportChainKey,
            service_flag = 1,
            quantity_produces = extraParams,
            skuSupply = skuSupply,
            pdp_unique_id = pdpUniqueId,
            onAddCartFrom = cartSource,
            track_params = trackParams,
            delivery_method = selectedLogistic,
            stock1 = skuStock,
            right = userRight,
            onSubmitFrom = presetParams,
        )
        val trackedPack = skuPanelStore.getProductPack()
        val pack = skuPanelStore.getProductPack()
        // Price of the pack SKU whose id matches the panel's skuId exactly, case included; null
        // when none matches.
        val price = pack?.skus?.firstOrNull { it.skuId.equals(skuPanelStore.getSkuPanelState()?.skuId, ignoreCase = false) }?.price
        // Quantity falls back to 1 when the panel state or its quantity is missing.
        val qty = skuPanelStore.getSkuPanelState()?.productQuantity ?: 1
        val detail = skuPanelStore.getEnterParams()?.trackParams
        // previous_page from the track params, else the enter-from value.
        val from2 = skuPanelStore.getEnterParams()?.trackParams?.get("previous_page") as String?
            ?: skuPanelStore.getEnterParams()?.enterFrom
        // With no track params, the reporter's default params are sent.
        val param = detail ?: CartEventReporter.defaultParams
        AppEventTracker.track("AddToCart") {
            mapOf(
                "quantity" to qty,
                "product_pack" to trackedPack,
                "price" to price,
                "previous_page" to from2,
                "track_params" to param,
            )
        }
        // State writes happen only for a non-null response with an OK code.
        if (resp != null && resp.isCodeOK()) {
            val cartEntry = data?.cartEntry
            // cartEntry and exceptionUX overwrite the panel values only when present, while
            // cartItemId below is written even when null.
            if (cartEntry != null) {
                skuPanelStore.getSkuPanelState()?.cartEntry = cartEntry
            }
            val exceptionUx = data?.exceptionUX
            if (exceptionUx != null) {
                skuPanelStore.getSkuPanelState()?.exceptionUX = exceptionUx
            }
            skuPanelStore.getSkuPanelState()?.cartItemId = data?.cartItemId
            val panelState = skuPanelStore.getSkuPanelState()
            if (panelState != null) {
                val addItemToCartData = if (data == null) null else AddToCartRequestBuilder.toItemData(data)
                panelState.extraInfo = addItemToCartData?.extra
            }
            // Async adds skip this flag because the panel was already closed at start.
            if (skuPanelStore.getEnterParams()?.isAsyncAddCart != true) {
                skuPanelStore.updateSeaState { copy(addCartSuccess = true) }
            }
            // A null config counts as not enabled, so the preload still runs.
            if (CartPreloadConfigHolder.getConfig()?.enableAtcPreloadAllScene != true) {
                CartPreloader.preload(
                    null,
                    skuPanelStore.getEnterParams()?.buyerAddrId,
                    skuPanelStore.getEnterParams()?.trackParams,
                )
            }
        } else if (data?.exceptionUX != null) {
            // Built from a copy so the shared default params map is not changed.
            val params10 = LinkedHashMap(CartEventReporter.defaultParams)
            params10["popup_name"] = "add_cart_fail"
            // Unlike the tracking call above, the cart form here uses no track params.
            val cartForm2 = CartTracker.buildCartForm(
                skuPanelStore.getEnterParams()?.clickFrom,
                null,
            )
            // Added only when non-blank, so an empty form leaves the key out.
            if (!cartForm2.isNullOrBlank()) {
                params10["cart_form"] = cartForm2
            }
            val isSingle = skuPanelStore.getCanBuyNow()
            // is_single_sku is set only when buy-now ability is known.
            if (isSingle != null) {
                params10["is_single_sku"] = if (isSingle) 1 else 0
            }
            val data2 = data.exceptionUX?.toastContent?.daInfo
            if (data2 != null) {
                // Each daInfo field is copied in as text and overrides a key of the same name.
                val map = JsonUtils.toMap(data2)
                if (map != null) {
                    for ((key, value) in map.entries) {
                        params10[key] = value.toString()
                    }
                }
            }
            EventLogger.logEvent("tiktokec_toast_show", params10)
            NoNetHandler.showToast(
                view = anchorView,
                message = data.exceptionUX?.toastContent?.message,
            )
        }
        // In async mode the finish event goes out for success and failure alike; a null response
        // counts as not successful.
        if (skuPanelStore.getEnterParams()?.isAsyncAddCart == true) {
            val eventCenter = pluggableSpi(IEventCenter::class.java)
            if (eventCenter != null) {
                val msg = AddItemToCartEvent(
                    success = resp?.isCodeOK() ?: false,
                    product_id = skuPanelStore.getEnterParams()?.productId,
                )
                // The event payload is the JSON form of the result message.
                eventCenter.post("ec_cart_result_finish", JsonUtils.toJson(msg))
            }
        }
    }

    /**
     * Cancel and dismiss need no handling here.
     */
    override fun onCancel() {}

    override fun onDismiss() {}

    /**
     * These getters return null, so this handler supplies no entry param, anchor view or request
     * to its caller.
     */
    override val enterCartParam: EnterCartParam?
        get() = null

    override val anchorViewCallback: View?
        get() = null

    override val request: AddToCartParams?
        get() = null
}
