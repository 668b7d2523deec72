/*
 * Produces the GlobalShippingVO for the delivery section. It also provides mergeShippingModule,
 * which buildItems uses too, to put a shipping module into a logistic module. createState resolves
 * the selected logistic and address, reads shipping data and a shipping module from a SkuInfoCache
 * by a key built from language, source, sku and address, merges them, and gets the application
 * context before assembling the result. When DeliveryExperimentGate is enabled, the logistic item
 * and shipping info are dropped and the caller's deliveryV2Module is returned as passed in.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShippingModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpShipping
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

object DeliveryStateFactory {

    @JvmStatic
    fun createState(
        struct: ProductPackStruct,
        deliverySelect: DeliveryPanelStarter.PackedDeliverySelectResult?,
        skuId: String?,
        shippingSkuInfo: SkuInfoCache,
        selectedAddressId: String?,
        deliveryShippingVo: PreOrderInfo?,
        deliveryV2Module: PDPLogisticModule?,
        langType: Int?,
        source: Int?
    ): GlobalShippingVO {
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

        // The key includes source and the resolved addressId, and a null key leaves the first
        // shipping field null.
        val cacheKey = SkuKeyBuilder.build(langType, source, skuId, addressId)
        val hasWarehouse = if (cacheKey != null) shippingSkuInfo.logisticsMap[cacheKey] else null
        var shippingInfo = PdpShipping(
            hasWarehouse,
            deliverySelect?.shippingToAddressInfo,
            null,
            null,
            null
        )

        val shippingModule = shippingSkuInfo.getShipping(cacheKey)
        val shippingModuleEntry = shippingSkuInfo.getShippingModule(cacheKey)

        var v2Module: PDPLogisticModule? = null

        if (deliveryV2Module != null) {
            v2Module = deliveryV2Module.copy()
        }

        if (v2Module == null && deliverySelect?.pdpLogisticModule != null) {
            val selectedLogisticId = deliverySelect.selectedLogistic?.logisticsServiceId
            deliverySelect.pdpLogisticModule?.shippingModuleMap?.forEach { (entryKey, _) ->
                if (selectedLogisticId == entryKey) {
                    v2Module = null
                }
            }
        }

        // A cached module goes into deliveryV2Module through mergeShippingModule, which yields
        // null when deliveryV2Module is null. A miss keeps v2Module and blanks the returned sku
        // id.
        if (shippingModuleEntry != null) {
            v2Module = mergeShippingModule(shippingModuleEntry, deliveryV2Module)
        } else {
            currentSkuId = ""
        }

        // The cached shipping wins over struct.shipping, and with neither present shippingInfo
        // keeps only the logisticsMap value and the address info.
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
        // The cast needs a non-null service, and the context is fetched even when the gate below
        // discards the logistic item.
        val ctx = (service as IApplicationDependencyService).getApplicationContext()

        // With DeliveryExperimentGate on, no logistic item is built regardless of the resolved
        // logistic.
        val logisticItem = if (DeliveryExperimentGate.isEnabled()) {
            null
        } else {
            selectedLogistics?.let { logistic ->
                LogisticItemFactory.create(logistic, ctx, struct.warehouseTag)
            }
        }

        // The gate is read for each field. With it on, shipping info is null and deliveryV2Module
        // is passed through without the cached module being swapped in.
        return GlobalShippingVO(
            logisticItem,
            if (DeliveryExperimentGate.isEnabled()) null else shippingInfo,
            deliveryShippingVo,
            if (DeliveryExperimentGate.isEnabled()) deliveryV2Module else v2Module,
            currentSkuId
        )
    }

    /**
     * Keeps every field of v2Module except the fourth, which becomes shippingModule, and the last,
     * which becomes null. A null v2Module returns null whatever shippingModule is.
     */
    @JvmStatic
    fun mergeShippingModule(shippingModule: PDPShippingModule, v2Module: PDPLogisticModule?): PDPLogisticModule? {
        return if (v2Module != null) {
            PDPLogisticModule(
                v2Module.moduleId,
                v2Module.meta,
                v2Module.moduleTitle,
                shippingModule,
                v2Module.pdpShippingServiceModule,
                v2Module.pdpReturnPolicyModule,
                v2Module.shippingModuleMap,
                null
            )
        } else {
            null
        }
    }
}
