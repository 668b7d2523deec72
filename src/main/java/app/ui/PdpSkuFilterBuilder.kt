/*
 * Builds the SKU selection item and a measurement module for a PdpViewModel page from the product
 * pack. Nothing is built for cached data while the filter setting is on. Selected SKU ids come
 * from the model's checked ids by sale-prop index, and the SKU item carries insurance and try-on
 * data.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class PdpSkuFilterBuilder : PdpModuleProviderBase<PdpViewModel, PdpListBodyParams>() {

    override fun buildItems(model: PdpViewModel, source: PdpListBodyParams): List<Any?> {
        return ArrayList<Any?>().apply {
            // An empty list is returned when the source came from cache and the named setting
            // reads true.
            if (source.fromCache &&
                SettingsManager.getInstance().getBooleanValue(31744, "ec_pdp_filter_sku_options_on_cache_switch", true, false)
            ) {
                return@apply
            }
            val pack = source.productPack

            // The measurement module is built before the SKU checks, so it is still added when the
            // SKU item is skipped.
            val measurementVO = MeasurementModuleFactory.buildMeasurementModule(
                pack,
                (pack.saleProps ?: listOf()).mapIndexed { index, _ -> model.skuSelectedInfo?.checkedSkuIds?.getOrNull(index) ?: "" }.toTypedArray(),
                pack.selfOperatedPolicy != null,
            )

            if (!model.isEnabledFlag || CollectionUtils.isNotEmpty(pack.saleProps)) {
                if (pack.skuCommonConfig?.isWithDefaultSku != true) {
                    val saleProps = pack.saleProps ?: listOf()
                    val selectedSkuIds =
                        saleProps.mapIndexed { index, _ -> model.skuSelectedInfo?.checkedSkuIds?.getOrNull(index) ?: "" }
                    add(
                        SkuItemFactory.create(
                            pack,
                            selectedSkuIds,
                            productQuantity = model.skuSelectedInfo?.productQuantity?.takeIf {
                                (model.isSheetShowing || model.createdShowCoupon) && it != null
                            },
                            isOperatingSku = false,
                            insuranceProp = model.bundleHelper.findInsurance(model.skuSelectedInfo?.skuId),
                            tryOnInfo = pack.tryOnData,
                        ),
                    )
                }
            }
            // The measurement module is added last, after the SKU item.
            measurementVO?.let { add(it) }
        }
    }

}
