/*
 * Builds the ordered list of display items for the delivery section from a product pack, the
 * buyer's delivery selection and optional shipping modules. buildItems first resolves the shipping
 * data (base) and the logistic module (v2Module). It then gets an application context from the
 * service lookup and appends a notice item, a selection item and an optional shipping service
 * item. It ends by prepending a spacing card when anything was added. The object keeps no state,
 * and each call works only from its arguments.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPShippingModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpShipping
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PreOrderInfo
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R

object DeliveryItemsBuilder {

    @JvmStatic
    fun buildItems(
        struct: ProductPackStruct,
        deliverySelect: DeliveryPanelStarter.PackedDeliverySelectResult?,
        appendShippingVo: PreOrderInfo?,
        deliveryV2Module: PDPLogisticModule? = null,
        hasSpecsAndMuiltQty: Boolean? = null,
        deliveryModuleV2: PDPShippingModule? = null,
        deliveryV2Shipping: PdpShipping? = null
    ): List<Any> {
        var shippingV2 = deliveryV2Shipping
        var shippingModule = deliveryModuleV2
        var hasSpecsAndQty: Boolean? = hasSpecsAndMuiltQty
        var v2Module = deliveryV2Module
        // Both values are null when deliverySelect is null, so base then holds only nulls before
        // the merge below.
        val selectedLogistics = deliverySelect?.logistics
        val addressInfo = deliverySelect?.shippingToAddressInfo

        var base = PdpShipping(
            selectedLogistics,
            addressInfo,
            null,
            null,
            null
        )
        (shippingV2 ?: struct.shipping)?.let { shipping -> base = shipping.merge(base) }

        val selectedModule = deliverySelect?.pdpLogisticModule
        // Map keys are unique, so at most one entry matches the selected service id. A match
        // replaces only the fourth constructor argument and sets the last one to null. Nothing
        // changes if v2Module is null.
        if (deliverySelect != null && selectedModule != null) {
            val selectedLogisticId = deliverySelect.selectedLogistic?.logisticsServiceId
            // Swap in the shipping module that belongs to the selected logistics service
            selectedModule.shippingModuleMap?.forEach { (key, value) ->
                if (selectedLogisticId == key) {
                    v2Module = v2Module?.let { module ->
                        PDPLogisticModule(
                            module.moduleId,
                            module.meta,
                            module.moduleTitle,
                            value,
                            module.pdpShippingServiceModule,
                            module.pdpReturnPolicyModule,
                            module.shippingModuleMap,
                            null
                        )
                    }
                }
            }
        }
        // A non-null deliveryModuleV2 is merged into the original deliveryV2Module parameter, so
        // it replaces whatever the loop above produced, and it gives null when deliveryV2Module is
        // null.
        shippingModule?.let { module ->
            v2Module = DeliveryStateFactory.mergeShippingModule(module, deliveryV2Module)
        }

        val result = mutableListOf<Any>()

        // The notice is added first, so it stays above the selection items and below the spacing
        // card inserted at the end.
        if (appendShippingVo != null) {
            result.add(PdpNoticeItem(appendShippingVo.shippingText))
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
        // The cast needs a non-null service, so a null result from either branch throws here.
        val ctx = (service as IApplicationDependencyService).getApplicationContext()

        // Items are only shown for status 1 or 4, or when the caller forces it
        val isCheckRefresh = struct.status == 1 || struct.status == 4 || hasSpecsAndQty == true

        // The first logistics entry of the selection wins, and a null or empty list falls back to
        // struct.logistic.
        val logistic = deliverySelect?.logistics?.let { list ->
            list.firstOrNull()
        } ?: struct.logistic

        val selectedItem = logistic?.let { logisticDto ->
            LogisticItemFactory.create(logisticDto, ctx, struct.warehouseTag)
        }

        // Example: status 2 with hasSpecsAndMuiltQty null gives false, so the result holds at most
        // the notice item plus the spacing card.
        if (isCheckRefresh) {
            val productType = struct.productType
            // A productType of 1 suppresses both the selection item and the shipping service item.
            if (productType != 1) {
                if (UserRightSupport.isSupported(struct)) {
                    val hasUserRight = struct.userRight != null || struct.returnPolicy != null
                    // Example: with ExperimentGate19 on and base.shippingService null, showDetail
                    // is false even when struct.userRight is set.
                    val showDetail = if (ExperimentGate19.isEnabled() && base.shippingService == null) {
                        false
                    } else {
                        hasUserRight
                    }
                    result.add(SeaProductSelectShippingVO(selectedItem, showDetail, base, v2Module))
                } else {
                    val specs = struct.baseInfo?.specs
                    // In this branch, non-empty specs or a return policy turn detail on.
                    val hasSpecs = !specs.isNullOrEmpty() || struct.returnPolicy != null
                    val showDetail = if (ExperimentGate19.isEnabled() && base.shippingService == null) {
                        false
                    } else {
                        hasSpecs
                    }
                    result.add(SeaProductSelectShippingVO(selectedItem, showDetail, base, v2Module))
                }

                // This item is added after the selection item, so it follows it in the list.
                if (ExperimentGate19.isEnabled() && base.shippingService != null) {
                    val pdpShippingServiceModule = v2Module?.pdpShippingServiceModule
                    result.add(ShippingServiceItem(base, pdpShippingServiceModule))
                }
            }
        }

        // The spacing card is placed at index 0 only when at least one item exists, so an empty
        // result comes back empty.
        if (result.isNotEmpty()) {
            ListProtector.add(result, 0, CardSpacingStyle(8.0f, false, R.attr.mn, 4, 0))
        }

        return result
    }
}
