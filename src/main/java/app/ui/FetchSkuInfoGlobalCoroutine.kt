/*
 * Chooses one of three reload paths. With no GODA refresh requested, it calls the view model's
 * plain refresh. When the settings flag is on, it sends a full selectSku request built from the
 * current panel state and passes the response back to the view model. Otherwise it asks the panel
 * API for a bare refresh.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * Reloads the SKU info: through the SKU panel API when a GODA refresh is asked for,
 * else through the view model.
 */
suspend fun fetchSkuInfoGlobal(
    isGodaRefresh: Boolean,
    viewModel: PdpViewModel,
    switchSource: SkuSwitchSource
) {
    if (!isGodaRefresh) {
        viewModel.refreshSkuInfo()
    } else if (SettingsManager.getInstance().getBoolean(
            31744,
            "pdp_architecture_refresh",
            true,
            false
        )
    ) {
        // The request carries the checked SKU ids, quantity, default SKU, logistics info and SKU
        // list; if skuPanelState or productPackStruct is null, each of those fields is passed as
        // null.
        val skuPanelState = viewModel.skuPanelState
        val productPackStruct = viewModel.productPackStruct
        viewModel.skuPanelApi.selectSku(
            SkuPanelParams(
                viewModel.enterParam, skuPanelState?.checkedSkuIds, productPackStruct?.defaultSkuId, skuPanelState?.productQuantity,
                productPackStruct?.pdpLogisticModule?.meta?.pdpToLogisticListInfo, SkuPanelHolder.defaultInstance.resolvePurchaseMethod(
                    productPackStruct, skuPanelState
                ),
                viewModel.productPackStruct?.skus, viewModel.getLabelText(), viewModel.enterParam?.ocpContext,
                null, null, null, switchSource,
                if (GodaV2Experiment.isEnabled()) {
                    // GODA V2 parameters are filled in by the view model only when that experiment
                    // is enabled; otherwise this argument is null.
                    GodaV2ParamsBuilder.build { viewModel.applyGodaV2Params(this) }
                } else {
                    null
                }
            )
        ) { selectSkuResponse ->
            viewModel.onSelectSkuResponse(selectSkuResponse)
        }
    } else {
        viewModel.skuPanelApi.refreshSkuPanel()
    }
}
