/*
 * Gathers tracking parameters for one shipping item into a map. It then has the tracker's
 * logistics loader load by a key built from the SKU id, and hands the map and the result to the
 * reporter.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

fun loadLogisticsTrackParams(
        gz: GlobalShippingVO,
        viewModel: PdpViewModel
    ) {
        val shipping = gz.pdpLogisticModule?.pdpShippingModule?.meta
        val map = mutableMapOf<String, Any?>()
        shipping?.run {
            deliveryFlag?.let { map["delivery_flag"] = it }
            freeShippingThresholdPrice?.let { price -> price.parseFloatOrNull()?.let { map["free_shipping_threshold"] = it } }
        }
        // A null SKU id is stored as "". The later putAll calls overwrite any matching keys, so
        // their values win.
        map["sku_id"] = gz.skuId ?: ""
        viewModel.eventTracker?.let { map.putAll(it.getSkuTrackParams(gz.skuId)) }
        gz.deliveryInfo?.trackParamsJson?.toMapOrNull()?.let { map.putAll(it) }

        val requestKey = LogisticsRequestKeys.fromSkuId(gz.skuId)
        viewModel.eventTracker?.logisticsInfoLoader?.load(requestKey) { result ->
            LogisticsTrackReporter.report(viewModel, gz, map, shipping, result)
        }
    }
