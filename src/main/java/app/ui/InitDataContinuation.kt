/*
 * Builds the first product record for a product page from the view model's preview info, sizes its
 * cover image, and starts loading the page background, unless the delivery coordinator takes the
 * request first. Dimensions come from a head-picture size lookup or from the cover URL, and fall
 * back to 800×800. The product comes either from a JSON template filled with escaped preview
 * fields and parsed by Gson, or from converting the preview info directly. Any Throwable is
 * swallowed, and the trace section is ended on both the early-return path and the normal path.
 */
package app.ui

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.ui.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderOpt
import kotlin.jvm.internal.AwS580S0100000_18
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONObject

// Fills the page with a product built from the preview info, unless the
// delivery coordinator already handled the request.
@OptIn(ExperimentalStdlibApi::class)
fun initDataContinuation(
    fragment: PdpFragment,
    param: IPdpStarter.PdpEnterParam,
    coverUrl: ValueBox<String>
) {
    // Each begin pairs with exactly one end: either the one before the early return or the one
    // after the catch block.
    TraceSection.begin("PdpFragment@4b7a.initData\$8")
    try {
                // The coordinator is asked only while the gate is not disabled. When tryHandle
                // returns true, nothing else runs: no loading mark, no product update and no
                // background load.
                if (!PrefetchFlags.isGateDisabled() && fragment.viewModel.deliveryCoordinator.tryHandle(param, fragment.requireContext(), AwS580S0100000_18(coverUrl, 944))) {
                    TraceSection.end("PdpFragment@4b7a.initData\$8")
                    return
                }
                val height: Int
                val width: Int
                // When this flag is off, the cover's own size is never looked up, and both sides
                // stay 800.
                if (ImageSizeFlag.isEnabled()) {
                    val imageSize: Pair<Number, Number>? = if (PdpHeadPicOptConfig.isHeadPicOptEnabled()) {
                        // The stored size is consulted only when head-picture optimisation is on.
                        // Otherwise, or when it returns null, the size is parsed from the cover
                        // URL itself.
                        ImageSizeHelper2.getImageSize(fragment.viewModel.productId, coverUrl.element)
                    } else {
                        null
                    }
                    val finalSize: Pair<Number, Number>? = imageSize ?: ScreenInfo.parseCoordinates(coverUrl.element)
                    if (finalSize == null) {
                        width = 800
                        height = width
                    } else {
                        // Only covers taller than wide keep their own size.
                        val ratio: Float = finalSize.second.toInt() / finalSize.first.toFloat()
                        // Example: 600×900 gives a ratio of 1.5 and stays 600×900. A 900×600 cover
                        // (ratio about 0.67) or a square one (ratio 1.0) becomes 800×800.
                        if (ratio > 1f) {
                            width = finalSize.first.toInt()
                            height = finalSize.second.toInt()
                        } else {
                            width = 800
                            height = width
                        }
                    }
                } else {
                    width = 800
                    height = width
                }
                // The template path runs only when both the view model flag and EcPdpHeaderOpt are
                // off. Every other case converts the preview info directly.
                val info: ProductPackStruct? = run resolve@{
                    if (!fragment.viewModel.isEnabledFlag()) {
                        if (!EcPdpHeaderOpt.isEnabled()) {
                            val builder: StringBuilder = StringBuilderUtils.newStringBuilder()
                            // Preview fields are appended between template fragments. A null field
                            // makes jsonEscape return null, and StringBuilder appends that as the
                            // text null inside the quotes.
                            builder.append("{\"add_to_cart_button\":{\"click_hint\":\"\",\"status\":1},\"product_base\":{\"desc_detail\":\"[{\\\"type\\\":\\\"text\\\",\\\"text\\\":\\\"\\\"}]\",\"images\":[{\"height\":")
                            builder.append(height)
                            builder.append(",\"uri\":\"\",\"url_list\":[\"")
                            val coverInfo: PdpPreviewInfo? = fragment.viewModel.previewInfo
                            // Escaping keeps quotes and backslashes in the preview text from
                            // breaking the template. For example, a"b is written as a\"b.
                            builder.append(jsonEscape(coverInfo?.cover))
                            builder.append("\"],\"width\":")
                            builder.append(width)
                            builder.append("}],\"price\":{\"discount\":\"\",\"is_interval_price\":false,\"need_icon\":false,\"original_price\":\"\",\"real_price\":\"")
                            val priceInfo: PdpPreviewInfo? = fragment.viewModel.previewInfo
                            builder.append(jsonEscape(priceInfo?.price))
                            builder.append("\"},\"sold_count\":\"0\",\"title\":\"")
                            val titleInfo: PdpPreviewInfo? = fragment.viewModel.previewInfo
                            builder.append(jsonEscape(titleInfo?.title))
                            builder.append("\"},\"cart_entry\":{\"item_count\":0,\"link\":\"\"},\"chain_key\":\"\",\"lastUpdateTime\":2254759305,\"logistic\":{\"delivery_name\":\"\",\"delivery_option\":1,\"free_shipping\":true,\"is_default\":true,\"lead_time\":\"\",\"logistic_text\":{\"delivery_status_text\":\"\",\"discount_desc_text\":\"\",\"lead_time_text\":\"\",\"service_text\":\"\",\"threshold_text\":\"\",\"threshold_text_en\":\"\"},\"logistics_service_id\":\"\",\"original_shipping_fee\":\"\",\"reachable\":true,\"shipping_discount\":false,\"shipping_fee\":{\"currency\":\"GBP\",\"price_str\":\"Free\",\"price_val\":\"0\"}},\"product_id\":\"")
                            val idInfo: PdpPreviewInfo? = fragment.viewModel.previewInfo
                            builder.append(jsonEscape(idInfo?.id))
                            builder.append("\",\"promotion_view\":{\"promotion_items\":[]},\"product_detail_review\":{\"review_count\":0},\"sale_props\":[],\"seller\":{\"avatar\":{\"height\":300,\"uri\":\"\",\"url_list\":[],\"width\":300},\"im_schema\":\"\",\"link\":\"\",\"name\":\"\",\"product_count\":0,\"seller_id\":\"\"},\"shop_policies\":[],\"skus\":[]}")
                            val json: String = StringBuilderUtils.newStringBuilderToString(builder)
                            try {
                                val gson: Gson = JsonUtils3.getGson()
                                val config: GsonConfig? = ServiceLocator9.getConfig()
                                val type: java.lang.reflect.Type
                                // Both branches describe ProductPackStruct. The choice only
                                // changes how the reflective Type is obtained.
                                if (config != null && config.needVmsdk) {
                                    type = typeOf<ProductPackStruct>().javaType
                                } else {
                                    type = object :
                                        TypeToken<ProductPackStruct>() {}.type
                                }
                                val obj: Any? = gson.fromJson<Any>(json, type)
                                // A result of any other type becomes null rather than failing the
                                // cast.
                                val parsed: ProductPackStruct? = obj as? ProductPackStruct
                                return@resolve parsed
                            } catch (e: s) {
                                // A parse failure yields null here. It does not fall through to
                                // the direct conversion below.
                                return@resolve null
                            }
                        }
                    }
                    val previewInfo: PdpPreviewInfo? = fragment.viewModel.previewInfo
                    // Uses the same derived width and height. A null previewInfo gives a null
                    // product.
                    val fallback: ProductPackStruct? = previewInfo?.toProductPackStruct(width, height)
                    fallback
                }
                val tracker: PrimaryWebViewHelper? = fragment.viewModel.tracker
                if (tracker != null) {
                    // The loading mark is set even when no product could be resolved.
                    tracker.markLoading(1, "hit_loading")
                }
                // With a null product, the view model keeps its current data, but the background
                // still loads below.
                if (info != null) {
                    fragment.viewModel.updateProductInfo(
                        info,
                        null,
                        true,
                        isPlaceholder = true
                    )
                }
                // Uses the same cover URL that supplied the size above.
                fragment.viewModel.loadBackgroundDrawable(fragment.requireContext(), coverUrl.element)
    } catch (ignored: Throwable) {
    }
    TraceSection.end("PdpFragment@4b7a.initData\$8")
}

// Escapes a value for use inside a JSON string literal; null stays null.
private fun jsonEscape(value: String?): String? {
    if (value == null) {
        return null
    }
    // quote wraps the escaped text in double quotes. The substring drops exactly those two outer
    // characters, so quote("x") yields "x" with quotes, and the result is plain x.
    val quoted: String = JSONObject.quote(value)
    return quoted.substring(1, quoted.length - 1)
}
