/*
 * Starts a background shipping-address fetch for the order's product. It runs only when the
 * network is available and no valid cache exists for key 2; results go to the preload consumers.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressSku
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.GetShippingAddressRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * 预加载地址列表
 */
fun preloadAddressList(model: OrderSubmitAssemViewModel) {
    val skuId = model.productId

    appContext.ensureInit()
    // A network check that throws counts as offline, so the preload is skipped.
    val isAvailable = try { NetworkMonitor.isNetworkAvailable() } catch (e: Exception) { false }
    if (!isAvailable || AddressCacheManager.getCache(2).isCacheValid()) return

    val sceneInt = PageTemplateResolver.resolveTemplate(BizTypeMapper.resolve(null), "shipping_info")
    // A non-empty skuId is sent as the only SKU; otherwise skus is null.
    val skus = if (skuId.isNonEmpty()) arrayListOf(AddressSku(skuId, null, null)) else null
    AddressApi.fetchShippingAddress(
        GetShippingAddressRequest(
            null,
            null,
            null,
            null,
            skus,
            null,
            null,
            0,
            sceneInt,
            ClientConstants.language,
        )
    ).observeOn(IoScheduler.get()).subscribe(
        PreloadSuccessConsumer(),
        AddressPreloadErrorConsumer(),
    )
}
