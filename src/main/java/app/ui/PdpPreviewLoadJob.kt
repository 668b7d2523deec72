/*
 * Fills the product page with a provisional product pack while the real data loads. It runs when
 * prefetching is on, or when the coordinator declines to show a preview. It then picks image
 * dimensions and builds a ProductPackStruct, either from a JSON template or from previewInfo. Next
 * it records a loading metric, pushes the pack into the view model and loads the background
 * drawable. Every step sits inside one catch-all, so any failure silently skips the steps after
 * it.
 */
package app.ui

import android.content.Context
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpHeaderOpt
import kotlin.jvm.internal.AwS580S0100000_18

internal fun pdpPreviewLoadJob(
    holder: PdpPrefetcher,
    pdpEnterParam: IPdpStarter.PdpEnterParam,
    context: Context,
    productIdRef: ValueBox<String>
) {
    try {
        // The || short-circuits: with PrefetchFlags enabled, tryShowPreview is never called;
        // otherwise the fallback runs only when it returns false.
        if (PrefetchFlags.isEnabled() || !holder.viewModel.deliveryCoordinator.tryShowPreview(pdpEnterParam, context, AwS580S0100000_18(productIdRef, 958))) {
            val enableImageSize = ImageSizeFlag.isEnabled()
            // 800 by 800 stays in use unless an image size is enabled, found, and taller than it
            // is wide.
            var productImageWidth = 800
            var productImageHeight = 800
            if (enableImageSize) {
                val sizeFromHeader = if (PdpHeadPicOptConfig.isHeadPicOptEnabled()) {
                    ImageSizeHelper2.getImageSize(holder.viewModel.getProductId(), productIdRef.element)
                } else {
                    null
                }

                // A size from the header helper wins; coordinates parsed from productIdRef.element
                // are the fallback, and either may be null.
                val size = sizeFromHeader ?: CcdcOcrUtils.parseCoordinates(productIdRef.element)
                // Only portrait sizes replace the default: (600, 900) gives 1.5 > 1 and becomes
                // 600x900, while (900, 600) gives about 0.67 and keeps 800x800; a square gives
                // exactly 1 and is also kept.
                if (size != null && size.second / size.first.toFloat() > 1f) {
                    productImageWidth = size.first
                    productImageHeight = size.second
                }
            }
            // Placeholder pack built from the preview info; null when the JSON cannot be parsed
            val productPricePackStruct: ProductPackStruct? = if (!holder.viewModel.isEnabledFlag() && !EcPdpHeaderOpt.isEnabled()) {
                // Preview fields are spliced into the template as text, so a null previewInfo puts
                // the literal word null into cover, price, title and product_id.
                val jsonString = """{"add_to_cart_button":{"click_hint":"","status":1},"product_base":{"desc_detail":"[{\"type\":\"text\",\"text\":\"\"}]","images":[{"height":$productImageHeight,"uri":"","url_list":["${holder.viewModel.previewInfo?.cover}"],"width":$productImageWidth}],"price":{"discount":"","is_interval_price":false,"need_icon":false,"original_price":"","real_price":"${holder.viewModel.previewInfo?.price}"},"sold_count":"0","title":"${holder.viewModel.previewInfo?.title}"},"cart_entry":{"item_count":0,"link":""},"chain_key":"","lastUpdateTime":2254759305,"logistic":{"delivery_name":"","delivery_option":1,"free_shipping":true,"is_default":true,"lead_time":"","logistic_text":{"delivery_status_text":"","discount_desc_text":"","lead_time_text":"","service_text":"","threshold_text":"","threshold_text_en":""},"logistics_service_id":"","original_shipping_fee":"","reachable":true,"shipping_discount":false,"shipping_fee":{"currency":"GBP","price_str":"Free","price_val":"0"}},"product_id":"${holder.viewModel.previewInfo?.id}","promotion_view":{"promotion_items":[]},"product_detail_review":{"review_count":0},"sale_props":[],"seller":{"avatar":{"height":300,"uri":"","url_list":[],"width":300},"im_schema":"","link":"","name":"","product_count":0,"seller_id":""},"shop_policies":[],"skus":[]}"""

                try {
                    // The target type depends on ServiceLocator9: a reflected nullable Kotlin type
                    // when kotlinTypeOfEnable is true, a PdpPackTypeToken type otherwise; as?
                    // turns any result that is not a ProductPackStruct into null.
                    JsonMapUtils6.getGson().fromJson<Any?>(
                        jsonString,
                        if (ServiceLocator9.getOrNull()?.kotlinTypeOfEnable == true) {
                            TypeUtils.toJavaType(TypeReflection.nullableTypeOf(ProductPackStruct::class.java))
                        } else {
                            PdpPackTypeToken().type
                        }
                    ) as? ProductPackStruct
                } catch (e: s) {
                    null
                }
            } else {
                // Used when either flag is on; it yields null when previewInfo is null and
                // receives the chosen width and height directly.
                holder.viewModel.previewInfo?.toProductPackStruct(productImageWidth, productImageHeight)
            }
            val pdpTracker = holder.viewModel.eventTracker
            // Recorded whenever this branch runs, even if no pack is produced.
            pdpTracker?.putMetric(1, "hit_loading")
            if (productPricePackStruct != null) {
                // A null pack skips the update, leaving the view model's product info untouched by
                // this job.
                PdpViewModel.updateProductInfo(holder.viewModel, productPricePackStruct, null, true, false, false, false, true, false, false, 440)
            }
            // Runs even with a null pack, but not if an earlier step threw, since the catch below
            // ends the job.
            holder.viewModel.loadBackgroundDrawable(context, productIdRef.element)
        }
    } catch (e: Throwable) {
        // Preview errors are ignored
    }

}
