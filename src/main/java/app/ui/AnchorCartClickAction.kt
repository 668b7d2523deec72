/*
 * Handles a tap on the add-to-cart button of an anchor product card as a no-argument callback.
 * invoke first reports a button-click event. It then takes exactly one of three paths: the
 * settings flag opens the product detail page, an unable-to-cart state shows a toast, and
 * otherwise the cart is attached to the host view and the SKU panel is requested through
 * AnchorBizUtils.reportCartClick. unableToCart and toastText are holders read when the tap
 * happens, not when the action is built.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.model.SkuItem
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.SkuPanelParam
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

/**
 * 锚点面板内加购按钮点击处理。
 *
 * 先上报按钮点击埋点；开关开启时直接打开商品详情页，
 * 不可加购时弹 toast，否则打开 SKU Panel。
 */
class AnchorCartClickAction(
    val anchorView: View,
    val adapter: AnchorPanelAdapter,
    val productInfoModel: AnchorProductInfoModel,
    val position: Int,
    val productKey: String,
    val unableToCart: BooleanHolder,
    val rootView: View,
    val toastText: ValueBox<CharSequence>,
    val hostView: View,
    val firstSkuOnly: Boolean,
    val btmTag: String,
) : Function0<Unit> {

    override fun invoke() {
        val productModel = adapter.productModel
        // Captured before the branches run, so the reported event carries the cart state as it was
        // at the moment of the click.
        val canAddToCart = !unableToCart.element
        val panelStyle = adapter.config.panelStyle
        val entranceForm = adapter.entranceForm
        val skuItems = adapter.getSkuItems(productInfoModel)
        // Click params are merged in order: product track info, flattened extra params, DA info,
        // appended product params, then BTM params. Each step uses putAll, so a later source
        // overwrites an earlier one on the same key.
        val clickParams = LinkedHashMap<String, Any?>()
        clickParams.putAll(AnchorBizUtils.buildProductTrackParams(productKey, adapter.productTrackInfoMap))
        clickParams.putAll(AnchorBizUtils.flattenExtraParams(adapter.productExtraParamsMap?.get(productKey)))
        val daInfoParams = AnchorBizUtils.buildDaInfoParams(adapter.daInfoMap?.get(productKey))
        // DA info can come back null when there is nothing for productKey, and then nothing is
        // added.
        if (daInfoParams != null) {
            clickParams.putAll(daInfoParams)
        }
        AnchorTrackParams.appendProductParams(productKey, clickParams)
        clickParams.putAll(BtmTokenUtils.buildBtmParams(rootView, btmTag))
        EventReporter.report(
            "tiktokec_button_click",
            AnchorButtonClickEvent(
                productModel, productInfoModel, position, canAddToCart,
                panelStyle, entranceForm, clickParams, skuItems
            )
        )

        SettingsManager.getInstance()
        // The flag defaults to false, so without a configured value the cart path below is used.
        // When it is true, the tap is handled as a product click with the "cart" source, and no
        // toast or SKU panel appears.
        if (SettingsManager.getBooleanValue("ec_sv_add_to_cart_shows_pdp_page", false)) {
            adapter.productManager.onProductClick(rootView, position, productInfoModel, adapter.createItemData(position), "cart")
        } else if (unableToCart.element) {
            // A non-empty toastText is shown as is; an empty one falls back to the built-in string
            // resource, so the toast never shows blank text.
            if (toastText.element.isNotEmpty()) {
                ToastBuilder(rootView).apply {
                    setText(toastText.element)
                    show()
                }
            } else {
                ToastBuilder(rootView).apply {
                    setText(adapter.context.getString(R.string.qgk))
                    show()
                }
            }
        } else {
            // When videoService is null the cart attach is skipped, but the SKU panel request
            // below still goes ahead.
            adapter.videoService?.attachCart(
                hostView,
                rootView.findViewById<ViewGroup>(R.id.ar1),
                AnchorBizUtils.resolveAnchorType(productInfoModel.extraData, 2)
            )
            val trackId = adapter.productManager.getTrackId(productKey)
            // Marks the shared product cache as cart-ready before the panel is requested; only
            // this path sets it.
            AnchorProductCache.cartReady = true
            val eventType = adapter.productModel.eventType
            val productSource = adapter.productSourceMap[productKey]
            val skuList = adapter.getSkuItems(productInfoModel)
            val cartParams = LinkedHashMap<String, Any?>()
            cartParams["previous_page"] = "video"
            cartParams["button_type"] = if (unableToCart.element) "unable_to_cart" else "able_to_cart"
            // Standard track params from the product's extra data are merged after previous_page
            // and button_type, so they replace those values if they carry the same keys.
            val trackParam = productInfoModel.extraData.bcmStandardTrack?.trackParam
            if (trackParam != null) {
                cartParams.putAll(trackParam)
            }
            val clickTrackParams = CartClickParamsBuilder.buildParams(
                eventType, position, productSource, adapter.entranceForm, productInfoModel,
                adapter.productModel, skuList, adapter.commonTrackParams, cartParams
            )
            // The click params go to the SKU panel as a JSON string, and the same map is also
            // reported below in filtered form.
            val trackParamsJson = JsonMapUtils.toJson(clickTrackParams)
            val bizType = productInfoModel.extraData.bizType
            val btm = BtmTokenUtils.buildBtm(adapter.btmPrefix, position, "c7828.d9074_iplaceholder_w6919")
            val chainParam = productInfoModel.extraData.bcmStandardTrack?.chainParam?.toString()
            val skuPanelParam = SkuPanelParam(bizType, 0, btm, chainParam, true, null, trackParamsJson, null)
            // Built without video info or PDP data, then parsed back into a map for
            // reportCartClick, so the panel receives these fields in map form.
            val productListJson = ProductListBuilder.buildProductListJson(
                anchorInfo = productInfoModel,
                videoInfo = null,
                product = adapter.productModel,
                eventType = adapter.productModel?.eventType,
                entranceForm = adapter.entranceForm,
                enterMethod = trackId,
                originMethod = adapter.isFromVideo,
                previousPage = "video",
                pdpTrackInfo = null, merchantId = null, pdpExtra = null, extromeMaskDataList = null
            )
            val extraData = productInfoModel.extraData
            var selectedSku: SkuItem? = null
            // With firstSkuOnly, the first SKU of the product's list is preselected; if the list
            // is null, selectedSku stays null and nothing is preselected.
            if (firstSkuOnly) {
                val firstSkuItems = adapter.getSkuItems(productInfoModel)
                if (firstSkuItems != null) {
                    selectedSku = ListProtector.get(firstSkuItems, 0)
                }
            }
            val schema = AnchorBizUtils.normalizeSchema(productInfoModel.extraData.schema)
            val panelEntranceForm = adapter.entranceForm
            // 只保留值非空的埋点参数
            val nonNullParams = LinkedHashMap<Any?, Any?>()
            // Example: a map {a=1, b=null} becomes {a=1}.
            for ((key, value) in clickTrackParams) {
                if (value != null) {
                    nonNullParams[key] = value
                }
            }
            val cartClickParams = adapter.productManager.buildCartClickParams(
                productInfoModel, productKey, !unableToCart.element, adapter.createItemData(position)
            )
            // When firstSkuOnly is set, BTM params built from the adapter's prefix and this
            // position are added. The standard track params merged after them still win on shared
            // keys.
            if (firstSkuOnly) {
                cartClickParams.putAll(
                    BtmTokenUtils.buildBtmParams(
                        rootView,
                        BtmTokenUtils.buildBtm(adapter.btmPrefix, position, "c7828.d9074_iplaceholder_w6919")
                    )
                )
            }
            val extraTrackParam = productInfoModel.extraData.bcmStandardTrack?.trackParam
            if (extraTrackParam != null) {
                cartClickParams.putAll(extraTrackParam)
            }
            // The trailing lambda is empty, so no follow-up work is attached to this call.
            AnchorBizUtils.reportCartClick(
                anchorView,
                extraData,
                selectedSku,
                schema,
                panelEntranceForm,
                nonNullParams,
                cartClickParams,
                skuPanelParam,
                JsonMapUtils.parseMap(productListJson),
            ) { }
        }
    }
}
