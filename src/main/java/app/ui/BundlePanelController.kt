/*
 * Keeps the bundle selection for a product detail page and moves it in both directions between the
 * page's view model and the bundle panel. Going out, buildPanelParams and buildTrackParams each
 * pack the current skuDescriptor, the view model's entry parameters and a few optional values into
 * insertion-ordered maps, and both reuse buildBizParams. Coming back, handlePanelEvent takes a
 * close event whose JSON names this page's product and parses the selected descriptor. It stores
 * that descriptor, pushes it into the view model's SKU state, and then writes any add-to-cart
 * payload into view model state. Later parameter builds therefore send back the last selection the
 * panel reported.
 */
package app.ui

import com.bytedance.goda.model.dto.GodaCardData
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.BundlePanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.SkuDescriptor
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.model.AddToCartData
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Bundle panel controller.
 *
 * Holds the bundle-related state ([cardData], current [skuDescriptor]) and builds the
 * params passed to [BundlePanelFragment].
 */
internal class BundlePanelController(
    val viewModel: PdpViewModel,
) {
    /** Cached card data. */
    var cardData: GodaCardData? = null

    /** Pre-selected bundle combination descriptor. */
    var skuDescriptor: SkuDescriptor = SkuDescriptor(subProductPropIds = null, skuId = "")

    // ---- Build BundlePanelFragment params ----

    fun buildPanelParams(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
        // The descriptor starts as an empty one (null prop ids, skuId "") until a matching close
        // event replaces it.
        put("sku_descriptor", skuDescriptor)
        put("biz_params", buildBizParams())
        // The "skus" key is added only when both packStruct and its skus are non-null, so
        // consumers must handle its absence.
        viewModel.packStruct?.skus?.let { put("skus", it) }
    }

    /**
     * Arguments are positional, so their order must match the BizParams constructor. autoAddToCart
     * becomes true only when the entry value is exactly 1, and a null enterParam gives false.
     */
    fun buildBizParams() = BundlePanelFragment.BizParams(
        viewModel.enterParam?.productEnterContext,
        viewModel.resolveChainKey(),
        viewModel.enterParam?.sourceInfo,
        viewModel.resolveTrackingKey(),
        viewModel.getLogisticsServiceId(),
        "product_detail",
        viewModel.enterParam?.pipeParams,
        viewModel.enterParam?.autoAddToCart == 1,
        viewModel.enterParam?.bizType,
        null,
        false,
        viewModel.enterParam?.enterViewName,
        null,
        viewModel.enterParam?.orderRequestParams,
        viewModel.enterParam?.ocpFlag,
        viewModel.enterParam?.ocpOrderId,
        viewModel.enterParam?.ocpContext,
    )

    // ---- Build track params ----

    fun buildTrackParams(position: Int): Map<String, Any> = LinkedHashMap<String, Any>().apply {
        put("product_id", viewModel.productId)
        viewModel.btmTokenHelper.getBtmToken(position, null)?.let { put("source_btm_token", it) }
        put("sku_descriptor", skuDescriptor)
        viewModel.enterParam?.trackParams?.let { put("track_params", it) }
        put("biz_params", buildBizParams())
    }

    // ---- Handle events from bundle panel ----

    @OptIn(ExperimentalStdlibApi::class)
    fun handlePanelEvent(eventName: String, params: String) {
        // Every other event name is ignored, so a selection is applied only when the panel closes.
        if (eventName != "ec_bundle_selection_panel_close") return

        // A parse exception of type s, or a parsed value that is not a map, leaves paramsMap null.
        @Suppress("UNCHECKED_CAST")
        val paramsMap = try {
            // Resolve the target type either through Kotlin reflection or a TypeToken, depending on config
            val type: Type = if (GsonSettings.current()?.useTypeOf == true) {
                typeOf<Map<String, Any?>>().javaType
            } else {
                object : TypeToken<Map<String, Any?>>() {}.type
            }
            val parsed: Any? = GsonProtectorUtils.fromJson(PdpGsonProvider.get(), params, type)
            parsed
        } catch (ignored: s) {
            null
        } as? Map<String, Any?>

        // A missing map or missing "product_id" yields null here, and any value that differs from
        // viewModel.productId ends handling, so a panel for another product cannot change this
        // page.
        val productIdStr = paramsMap?.get("product_id")?.toString()
        if (productIdStr != viewModel.productId) return

        // Any failure is reported and replaced by an empty descriptor, so the SKU update below
        // still runs.
        val descriptor = try {
            parseSkuDescriptor(paramsMap?.get("sku_descriptor"))
        } catch (e: Exception) {
            PdpErrorReporter.report(e)
            SkuDescriptor(subProductPropIds = null, skuId = "")
        }

        skuDescriptor = descriptor

        // Nested prop-id groups are flattened in order, e.g. [["a","b"],["c"]] becomes
        // ["a","b","c"]. Null stays null.
        val subPropIds = descriptor.subProductPropIds?.flatten()?.toTypedArray()
        val skuId = descriptor.skuId
        // A null or empty skuId clears the selected SKU in the copied state instead of storing "",
        // and the switch source becomes UPDATE_BUNDLE_SELECTION_CTA rather than SWITCH_SKU. A null
        // skuPanelState passes null through.
        val skuPanelState = if (!skuId.isNullOrEmpty()) {
            viewModel.skuPanelState?.copy(skuId = descriptor.skuId, subProductPropIds = subPropIds)
        } else {
            viewModel.skuPanelState?.copy(skuId = null, subProductPropIds = subPropIds)
        }
        viewModel.updateSkuInfo(
            skuInfoState = skuPanelState,
            shouldDefaultSelectSku = true,
            shouldIndicateOnToast = false,
            isQuantityChange = false,
            changeSkuSource = if (!skuId.isNullOrEmpty()) SkuSwitchSource.SWITCH_SKU else SkuSwitchSource.UPDATE_BUNDLE_SELECTION_CTA,
            isReportEvent = true,
        )

        // "add_cart_data" may be a JSON string, or a map whose "raw_data" is a string or a nested
        // map. A nested map is re-serialized to JSON before parsing. Any other shape yields null.
        val addCartDataRaw = paramsMap?.get("add_cart_data")
        val addToCartData = when (addCartDataRaw) {
            is String -> addCartDataRaw
            is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                val map = addCartDataRaw as Map<String, Any?>
                map["raw_data"]?.let { raw ->
                    when (raw) {
                        is String -> raw
                        is Map<*, *> -> PdpGsonProvider.toJson(raw)
                        else -> null
                    }
                }
            }
            else -> null
        }?.let { jsonStr ->
            try {
                val type: Type = if (GsonSettings.current()?.useTypeOf == true) {
                    typeOf<AddToCartData>().javaType
                } else {
                    object : TypeToken<AddToCartData>() {}.type
                }
                val parsed: Any? = GsonProtectorUtils.fromJson(PdpGsonProvider.get(), jsonStr, type)
                parsed as? AddToCartData
            } catch (ignored: s) {
                null
            }
        }

        // This runs after every matching close, so a missing or unparsable payload sets
        // initAddToCartData to null and overwrites any earlier value.
        viewModel.setState { copy(initAddToCartData = addToCartData) }
    }

    // ---- Helpers ----

    companion object {
        /**
         * A string is parsed as JSON, a map is read key by key, and anything else (including null)
         * gives the empty descriptor.
         */
        @JvmStatic
        @OptIn(ExperimentalStdlibApi::class)
        fun parseSkuDescriptor(raw: Any?): SkuDescriptor {
            if (raw is String) {
                return try {
                    // If parsing throws s or returns something other than a SkuDescriptor, the
                    // result falls back to the empty descriptor.
                    val type: Type = if (GsonSettings.current()?.useTypeOf == true) {
                        typeOf<SkuDescriptor>().javaType
                    } else {
                        object : TypeToken<SkuDescriptor>() {}.type
                    }
                    val parsed: Any? = GsonProtectorUtils.fromJson(PdpGsonProvider.get(), raw, type)
                    parsed as? SkuDescriptor
                } catch (ignored: s) {
                    null
                } ?: SkuDescriptor(subProductPropIds = null, skuId = "")
            }
            if (raw is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                val map = raw as Map<String, Any?>
                // Example: {"sku_id":"7","sub_product_prop_value_ids":[["1","2"],"x"]} gives skuId
                // "7" and [["1","2"]]. The non-list entry is dropped, while null elements inside a
                // kept list stay null.
                val skuId = map["sku_id"]?.toString() ?: ""
                val subPropIds = (map["sub_product_prop_value_ids"] as? List<*>)
                    ?.mapNotNull { listItem ->
                        (listItem as? List<*>)?.map { it?.toString() }
                    }
                return SkuDescriptor(subProductPropIds = subPropIds, skuId = skuId)
            }
            return SkuDescriptor(subProductPropIds = null, skuId = "")
        }
    }
}
