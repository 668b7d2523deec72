/*
 * Gathers the current sku, quantity, price, tracking data and address from the product page view
 * model into a panel entry parameter and a JSON parameter map. It then opens the delivery panel
 * through one of two entry points and waits for the selection. Only when the selection carries a
 * logistic does it update the logistics section, store the result and either reload the page or
 * cache the returned logistics. If the buyer address changed, it also refreshes the checked sku
 * and resets the page cache. Listeners are notified last.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter

/**
 * Builds the delivery panel parameters from the product page state, opens the panel and
 * applies the logistic the user picked there.
 */
internal suspend fun ClickContext.openShippingPanel(
    source: String?,
    context: Context,
    extra: String?
) {
    // `hasSource` decides two things: whether cached list info is attached (only without a source)
    // and which panel entry point is used.
    val hasSource = StringUtils.isNotEmpty(source)
    var skuId = viewModel.skuPanelState?.skuId
    // This stays null on the fallback path, so the panel quantity later defaults to 1.
    val productQuantity: Int?
    if (StringUtils.isNotEmpty(skuId)) {
        productQuantity = viewModel.skuPanelState?.productQuantity
    } else {
        // No sku picked yet: fall back to the product's first sku
        skuId = viewModel.productPackStruct?.skus?.firstOrNull()?.skuId
        productQuantity = null
    }

    // Price and currency of the last sku matching the selected id
    var priceVal: String? = null
    var currency: String? = null
    val skus = viewModel.productPackStruct?.skus
    if (skus != null) {
        for (item in skus) {
            if (item.skuId.equals(skuId, false)) {
                priceVal = item.price?.realPrice?.priceVal
                currency = item.price?.realPrice?.currency
            }
        }
    }

    // The tracking params are copied into a new map, so the puts below never touch the view
    // model's own map. If no params exist, `trackParams` is null and every later put is skipped.
    val trackParams = viewModel.enterParam?.trackParams?.let { params ->
        LinkedHashMap<String, Any?>(params).apply { put("previous_page", "product_detail") }
    }

    val skuMode = PdpSkuHelper.resolveSkuMode(viewModel.productPackStruct, viewModel.skuPanelState)
    // The key combines quantity, sku mode, sku id and buyer address. The same builder writes the
    // logistics cache further down.
    val cacheKey = LogisticCacheKey.build(productQuantity, skuMode, skuId, viewModel.buyerAddressId())
    if (!hasSource) {
        // Prefer the list info cached for this selection over the one sent with the product
        val listInfo = viewModel.logisticCache.getEntry(cacheKey)?.pdpToLogisticListInfo
            ?: viewModel.productPackStruct?.pdpLogisticModule?.meta?.pdpToLogisticListInfo
        if (listInfo != null) {
            trackParams?.put("pdp_to_logistic_list_info", listInfo)
        }
    }

    // This is true only when the product is flagged no-ship and no shipping info is loaded. Even
    // then, a prior selection with an area overrides it. Example: product flagged, no shipping
    // info, prior selection with an area and flag false gives false.
    val noShipToAddr = if (viewModel.productPackStruct?.shipping?.shippingToAddressInfo?.noShipToAddress == true
        && !PdpAbilities.get(viewModel, PdpRefreshable::class.java).hasShippingInfo()
    ) {
        val selected = viewModel.deliverySelectResult
        if (selected != null && selected.selectedArea != null) {
            selected.shippingToAddressInfo?.noShipToAddress == true
        } else {
            true
        }
    } else {
        false
    }
    trackParams?.put("no_ship_to_addr", noShipToAddr)

    // The supply sku is used only for supply products, whose panel product and sku ids come from
    // it.
    val skuSupply = viewModel.productPackStruct?.let { PdpProductHelper.findSkuItem(it, skuId) }?.skuSupply
    viewModel.productPackStruct?.pdpLogisticModule?.pdpShippingModule?.meta?.deliveryFlag?.let { deliveryFlag ->
        trackParams?.put("delivery_flag", deliveryFlag)
    }

    val panelParams = LinkedHashMap<String, Any>()
    val bizCode = viewModel.bizCode()
    val productId = viewModel.productId
    val quantity = productQuantity ?: 1
    val sourceType = IPdpStarter.sourceTypeOf(trackParams)
    val authorId = trackParams?.get("author_id") as String?
    panelParams["order_skus"] = OrderSKUDTO(
        productId, skuId, quantity, null, sourceType, null, null, null, authorId, bizCode, priceVal, currency,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null
    )
    viewModel.buyerAddressId()?.let { panelParams["buyer_addr_id"] = it }
    // Falls back to the default area when nothing was selected before, and passes a fresh list
    // copy.
    val selectedArea = viewModel.deliverySelectResult?.selectedArea ?: DeliveryAreaDefaults.defaultSelectedArea
    panelParams["ship_to_addr"] = ArrayList(selectedArea)
    val trafficSources = TrafficSourceHelper.getTrafficSources(trackParams)
    if (trafficSources != null) {
        panelParams["traffic_source_list"] = trafficSources.toList()
    }
    panelParams["address_client_template"] =
        AddressTemplateHelper.buildTemplate(RegionConverter.convert(viewModel.regionCode()), "shipping_info").toString()

    val currentResult = viewModel.deliverySelectResult
    val selectedBuyerAddressId = currentResult?.selectedBuyerAddressId
    val selectedRegions = currentResult?.selectedArea
    // Supply products use the supply sku's ids, or empty strings when it is missing. Other
    // products use their own ids.
    val panelProductId = if (PdpProductHelper.isSupplyProduct(viewModel.productPackStruct)) {
        skuSupply?.productId ?: ""
    } else {
        viewModel.productPackStruct?.productId.toString()
    }
    val panelSkuId = if (PdpProductHelper.isSupplyProduct(viewModel.productPackStruct)) {
        skuSupply?.skuId ?: ""
    } else {
        skuId.toString()
    }
    val page = DeliveryPanelStarter.EnterParamForProductDetailPage(
        bizCode, selectedBuyerAddressId, selectedRegions, panelProductId, panelSkuId,
        productQuantity ?: 1, trackParams?.let { JsonUtils3.toJson(it) }, priceVal, currency,
        JsonUtils3.toJson(panelParams)
    )

    // This condition is the same test as `!hasSource`.
    val fetched: DeliveryPanelStarter.PackedDeliverySelectResult? = if (!StringUtils.isNotEmpty(source)) {
        viewModel.awaitPanelResult({ openDeliveryPanel(context, page, extra, source) }, false)
    } else {
        viewModel.awaitPanelResult({ openDeliveryPanelWithSource(context, page, extra, source) }, false)
    }
    // The empty fallback has no selected logistic, so closing the panel without a choice returns
    // at the next line and changes nothing.
    val result = fetched
        ?: DeliveryPanelStarter.PackedDeliverySelectResult(null, null, null, null, null, null, false, null, null)

    val selectedLogistic = result.selectedLogistic ?: return
    viewModel.sectionHost?.updateSection(
        "logistics", true, PdpSectionMarkerM(LogisticItemFactory.create(selectedLogistic, context, null), null, 12),
        SectionUpdates.defaultPolicy(), null, null, null
    )
    // The address id is captured before the result is stored, for the comparison further down.
    val previousAddressId = viewModel.buyerAddressId()
    val selectedAddressId = result.selectedBuyerAddressId
    // The refresh runs before `deliverySelectResult` is overwritten, and only when the new result
    // differs from the stored one.
    if (result != viewModel.deliverySelectResult) {
        PdpAbilities.get(viewModel, PdpRefreshable::class.java).refreshPdp()
    }
    viewModel.deliverySelectResult = result
    viewModel.footerVisible = true
    viewModel.sectionHost?.logisticReachable = viewModel.isLogisticReachable()
    // If skus can be selected, the whole page reloads. Otherwise the returned logistics are cached
    // and the selection is applied to the state directly.
    if (PdpAbilities.get(viewModel, PdpRefreshable::class.java).canSelectSku()) {
        viewModel.reloadPdp(false, true, null)
    } else {
        val selectedQuantity = viewModel.skuPanelState?.productQuantity ?: 1
        val selectedSkuMode = PdpSkuHelper.resolveSkuMode(viewModel.productPackStruct, viewModel.skuPanelState)
        // The key uses `page.skuId`, which is the supply sku id for supply products. A null key
        // skips caching.
        val logisticsKey = LogisticCacheKey.build(selectedQuantity, selectedSkuMode, page.skuId, viewModel.buyerAddressId())
        if (logisticsKey != null) {
            val logistics = result.logistics
            if (logistics != null) {
                viewModel.logisticCache.logisticsByKey[logisticsKey] = logistics
            }
        }
        viewModel.setState { applySelectedLogistic(this) }
    }
    if (previousAddressId != selectedAddressId) {
        // The address changed: refresh the checked sku for the new address
        val checkedSkuIds = viewModel.skuPanelState?.checkedSkuIds
        if (checkedSkuIds != null) {
            val skuKey = SkuArrayHelper.toSkuKey(checkedSkuIds)
            val selectedSkuItem = viewModel.productPackStruct?.skus?.let { SkuMatcher.findSku(skuKey, it) }
            val sourcePageType = viewModel.enterParam?.trackParams?.get("source_page_type") as? String
            val skuIndex = viewModel.skuHelper.findSkuIndex(viewModel.skuPanelState, sourcePageType, 1) {
                onSkuReselected()
            }
            // A refresh, preceded by the loading indicator, starts only when the checked ids match
            // a sku of the product.
            if (selectedSkuItem != null) {
                val scope = viewModel.viewModelScope
                viewModel.sectionHost?.showLoading()
                val trigger = SkuRefreshTrigger(0, 1, "address_change")
                SkuDetailRefresher.refresh(
                    { onSkuDetailRefreshed(skuIndex) }, scope, false, trigger, sourcePageType, skuIndex
                )
            }
        }
        // The page cache resets on any address change, even when no sku is checked.
        PdpCacheReset.reset()
    }
    // Listeners run only after a logistic was selected, because of the earlier return.
    for (listener in viewModel.listeners) {
        listener.invoke()
    }
}
