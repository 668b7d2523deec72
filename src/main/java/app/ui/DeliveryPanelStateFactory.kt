/*
 * Produces the SeaShippingVO behind the delivery panel in two variants that differ in the cache
 * they read. createPanelState reads a PdpCache keyed by CacheKeyBuilder3 from language, sku and
 * address. createSkuPanelState reads a SkuInfoCache keyed by SkuKeyBuilder, which also takes a
 * source. Both resolve the selected logistic and address id with fallbacks, look up cached
 * shipping data and a cached shipping module, and rebuild the logistic module around that entry.
 * They then merge the shipping data, get the application context from the service lookup and
 * assemble the result, keeping no state between calls.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpShipping
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

object DeliveryPanelStateFactory {

    @JvmStatic
    fun createPanelState(
        struct: ProductPackStruct,
        deliverySelect: DeliveryPanelStarter.PackedDeliverySelectResult?,
        skuId: String?,
        shippingSkuInfo: PdpCache,
        selectedAddressId: String?,
        deliveryShippingVo: PreOrderInfo?,
        deliveryV2Module: PDPLogisticModule?,
        langType: Int?,
        isPage: Boolean
    ): SeaShippingVO {
        // The selection overrides each fallback separately. A selection whose selectedLogistic is
        // null still supplies its buyer address id, and the reverse also holds.
        val selectedLogistics: LogisticDTO?
        val addressId: String?
        var currentSkuId: String? = skuId
        if (deliverySelect == null) {
            addressId = selectedAddressId
            selectedLogistics = struct.logistic
        } else {
            val selected = deliverySelect.selectedLogistic
            selectedLogistics = if (selected == null) {
                struct.logistic
            } else {
                selected
            }
            val selectedId = deliverySelect.selectedBuyerAddressId
            addressId = if (selectedId == null) {
                selectedAddressId
            } else {
                selectedId
            }
        }

        // The key uses the resolved addressId, so choosing a different buyer address reads a
        // different cache entry.
        val cacheKey = CacheKeyBuilder3.build(langType, skuId, addressId)
        // Only the selection's address info goes in, and the first field stays null in this
        // variant.
        var shippingInfo = PdpShipping(
            null,
            deliverySelect?.shippingToAddressInfo,
            null,
            null,
            null
        )

        // A null cacheKey skips the cache, and containsKey guards the read. The cached entry's
        // pdpPaymentModule is what gets merged as shipping data below.
        val shippingModule = if (cacheKey != null) {
            if (shippingSkuInfo.cache.containsKey(cacheKey)) {
                shippingSkuInfo.cache[cacheKey]?.pdpPaymentModule
            } else {
                null
            }
        } else {
            null
        }

        // This is called even when cacheKey is null, and how a null key is handled is up to
        // PdpCache.
        val shippingModuleEntry = shippingSkuInfo.getShippingModule(cacheKey)

        var v2Module: PDPLogisticModule? = deliveryV2Module

        if (v2Module == null && deliverySelect?.pdpLogisticModule != null) {
            val selectedLogisticId = deliverySelect.selectedLogistic?.logisticsServiceId
            deliverySelect.pdpLogisticModule?.shippingModuleMap?.forEach { (entryKey, _) ->
                if (selectedLogisticId == entryKey) {
                    v2Module = null
                }
            }
        }

        // With a cached module, deliveryV2Module is rebuilt with that module as the fourth
        // argument and null as the last, and a null deliveryV2Module gives null. Without one,
        // v2Module stays deliveryV2Module.
        if (shippingModuleEntry != null) {
            v2Module = if (deliveryV2Module == null) {
                null
            } else {
                PDPLogisticModule(
                    deliveryV2Module.moduleId,
                    deliveryV2Module.meta,
                    deliveryV2Module.moduleTitle,
                    shippingModuleEntry,
                    deliveryV2Module.pdpShippingServiceModule,
                    deliveryV2Module.pdpReturnPolicyModule,
                    deliveryV2Module.shippingModuleMap,
                    null
                )
            }
        }

        // Example: skuId "123" with no cached module for the key returns an empty sku id in the
        // result instead of "123".
        if (shippingModuleEntry == null) {
            currentSkuId = ""
        }

        // The cached module wins over struct.shipping. If both are null, shippingInfo keeps only
        // the selection's address info.
        val mergedShipping = shippingModule ?: struct.shipping
        if (mergedShipping != null) {
            shippingInfo = mergedShipping.merge(shippingInfo)
        }

        val service: IECommerceHostService?
        if (ECommerceServiceOptimizeGate.isEnabled()) {
            ECommerceServiceLookup.INSTANCE.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.reportCreate(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ECommerceServiceLookup.INSTANCE.ensureInitialized()
            service = ECommerceServiceLookup.PROVIDER.getService(IApplicationDependencyService::class.java)
        }
        // The cast needs a non-null service, and a null lookup result throws here.
        val ctx = (service as IApplicationDependencyService).getApplicationContext()

        // The logistic item is built only when a logistic was resolved above; otherwise the first
        // argument is null.
        return SeaShippingVO(
            selectedLogistics?.let { logistic ->
                LogisticItemFactory.create(logistic, ctx, struct.warehouseTag)
            },
            shippingInfo,
            deliveryShippingVo,
            v2Module,
            currentSkuId,
            isPage
        )
    }

    /**
     * Follows the same steps as createPanelState but reads a SkuInfoCache. That cache's
     * logisticsMap seeds the first shipping field, and its getShipping result is merged.
     */
    @JvmStatic
    fun createSkuPanelState(
        struct: ProductPackStruct,
        deliverySelect: DeliveryPanelStarter.PackedDeliverySelectResult?,
        skuId: String?,
        shippingSkuInfo: SkuInfoCache,
        selectedAddressId: String?,
        deliveryShippingVo: PreOrderInfo?,
        deliveryV2Module: PDPLogisticModule?,
        langType: Int?,
        source: Int?,
        isPage: Boolean
    ): SeaShippingVO {
        val selectedLogistics: LogisticDTO?
        val addressId: String?
        var currentSkuId: String? = skuId
        if (deliverySelect == null) {
            addressId = selectedAddressId
            selectedLogistics = struct.logistic
        } else {
            val selected = deliverySelect.selectedLogistic
            selectedLogistics = if (selected == null) {
                struct.logistic
            } else {
                selected
            }
            val selectedId = deliverySelect.selectedBuyerAddressId
            addressId = if (selectedId == null) {
                selectedAddressId
            } else {
                selectedId
            }
        }

        // A null key leaves hasWarehouse null. Otherwise the logisticsMap value for the key
        // becomes the first PdpShipping field, or null when the key is absent.
        val cacheKey = SkuKeyBuilder.build(langType, source, skuId, addressId)
        val hasWarehouse = if (cacheKey != null) shippingSkuInfo.logisticsMap[cacheKey] else null
        var shippingInfo = PdpShipping(
            hasWarehouse,
            deliverySelect?.shippingToAddressInfo,
            null,
            null,
            null
        )

        // Both lookups receive the key as it is, including null.
        val shippingModule = shippingSkuInfo.getShipping(cacheKey)
        val shippingModuleEntry = shippingSkuInfo.getShippingModule(cacheKey)

        var v2Module: PDPLogisticModule? = deliveryV2Module

        if (v2Module == null && deliverySelect?.pdpLogisticModule != null) {
            val selectedLogisticId = deliverySelect.selectedLogistic?.logisticsServiceId
            deliverySelect.pdpLogisticModule?.shippingModuleMap?.forEach { (entryKey, _) ->
                if (selectedLogisticId == entryKey) {
                    v2Module = null
                }
            }
        }

        // This rebuilds deliveryV2Module around the cached entry exactly as createPanelState does,
        // with null as the last argument.
        if (shippingModuleEntry != null) {
            if (deliveryV2Module == null) {
                v2Module = null
            } else {
                val moduleId = deliveryV2Module.moduleId
                val meta = deliveryV2Module.meta
                val moduleTitle = deliveryV2Module.moduleTitle
                val pdpShippingServiceModule = deliveryV2Module.pdpShippingServiceModule
                val pdpReturnPolicyModule = deliveryV2Module.pdpReturnPolicyModule
                val shippingModuleMap = deliveryV2Module.shippingModuleMap
                v2Module = PDPLogisticModule(
                    moduleId,
                    meta,
                    moduleTitle,
                    shippingModuleEntry,
                    pdpShippingServiceModule,
                    pdpReturnPolicyModule,
                    shippingModuleMap,
                    null
                )
            }
        }

        // A cache miss blanks the returned sku id, while v2Module keeps deliveryV2Module.
        if (shippingModuleEntry == null) {
            currentSkuId = ""
        }

        // The cached shipping wins over struct.shipping, and merge is called with shippingInfo,
        // which carries the logisticsMap value and the selection's address.
        val mergedShipping = shippingModule ?: struct.shipping
        if (mergedShipping != null) {
            shippingInfo = mergedShipping.merge(shippingInfo)
        }

        val service: IECommerceHostService?
        if (ECommerceServiceOptimizeGate.isEnabled()) {
            ECommerceServiceLookup.INSTANCE.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.reportCreate(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ECommerceServiceLookup.INSTANCE.ensureInitialized()
            service = ECommerceServiceLookup.PROVIDER.getService(IApplicationDependencyService::class.java)
        }
        val ctx = (service as IApplicationDependencyService).getApplicationContext()

        // The item is only built when a logistic was resolved, and the context above is needed for
        // it.
        val logisticItem = selectedLogistics?.let { logistic ->
            LogisticItemFactory.create(logistic, ctx, struct.warehouseTag)
        }

        return SeaShippingVO(
            logisticItem,
            shippingInfo,
            deliveryShippingVo,
            v2Module,
            currentSkuId,
            isPage
        )
    }
}
