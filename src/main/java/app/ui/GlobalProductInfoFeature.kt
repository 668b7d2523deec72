/*
 * Implements the product-info hooks of ProductInfoFeature against the PdpViewModel from
 * getModel(). These hooks resolve the checked SKU, compare the buy count with the chosen quantity,
 * empty the SKU and logistic caches, and restart the background SKU-info fetch. In setSkuListener
 * a key may be built from quantity, purchase method, SKU id and address, and the call stops early
 * when that key equals the one held in skuIdHolder. Otherwise any active dataLoader job is
 * cancelled and FetchSkuInfoGlobalCoroutine is launched on the background dispatcher. The new job
 * is stored back in dataLoader, so each fetch started here replaces the previous one.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem

open class GlobalProductInfoFeature : ProductInfoFeature() {
    /**
     * Returns null when there is no SKU panel state. Otherwise the panel state matches its own
     * selection against the product's SKU list, which is passed as null when productPackStruct is
     * missing.
     */
    final override fun getSelectedSku(): SkuItem? {
        LogUtils.logInvoke("GlobalProductInfoFeature", "getCheckedSkuItem")
        val model: PdpViewModel = getModel()
        val skuPanelState: SkuPanelState? =
            model.skuPanelState
        return if (skuPanelState != null) {
            val productPackStruct: ProductPackStruct? =
                model.productPackStruct
            skuPanelState.findSkuItem(productPackStruct?.skus)
        } else {
            null
        }
    }

    /**
     * Always returns true; the result of getModel() is not used.
     */
    final override fun canSelectSku(): Boolean {
        LogUtils.logInvoke("GlobalProductInfoFeature", "needRefreshSkuImage")
        getModel()
        return true
    }

    /**
     * Always returns true; the result of getModel() is not used.
     */
    final override fun hasShippingInfo(): Boolean {
        LogUtils.logInvoke("GlobalProductInfoFeature", "needShowSkuUnavailableTips")
        getModel()
        return true
    }

    /**
     * Hands default sale-property selection to SalePropSelector, with false as the second
     * argument.
     */
    override fun resetSku() {
        LogUtils.logInvoke("GlobalProductInfoFeature", "defaultSelectSingleSaleProp")
        val model: PdpViewModel = getModel() as PdpViewModel
        SalePropSelector.selectDefault(model, false)
    }

    /**
     * True when the buy count of the checked SKU does not exceed the panel quantity. If
     * productQuantity is null the limit is 1, so a buy count of 2 gives false, while a count of 1
     * gives true.
     */
    final override fun checkSkuCanBuy(): Boolean {
        LogUtils.logInvoke("GlobalProductInfoFeature", "reachBuyCountLimit")
        val model: PdpViewModel = getModel() as PdpViewModel
        val skuPanelState: SkuPanelState? =
            model.skuPanelState
        // Without a selection there is no limit to reach
        val checkedSkuIds = skuPanelState?.checkedSkuIds ?: return true
        val skuItem: SkuItem? = checkedSkuIds.let {
            val productPackStruct = model.productPackStruct
            // Without a product pack the SKU item stays null, and SkuUtils.getBuyCount receives
            // null.
            if (productPackStruct != null) {
                SkuUtils.findSkuItem(
                    productPackStruct,
                    it
                )
            } else {
                null
            }
        }
        val currentBuyCount: Int =
            SkuUtils.getBuyCount(model.skuPanelState, skuItem)
        val productCount: Int = model.skuPanelState?.productQuantity
            ?: 1
        return currentBuyCount <= productCount
    }

    /**
     * Empties both maps of the view model's SkuInfoCache, so keyed lookups miss until entries are
     * put again. lastSkuInfo is left as it is, so getCurrentSkuInfo can still fall back to it.
     */
    final override fun dismissSkuPanel() {
        LogUtils.logInvoke("GlobalProductInfoFeature", "initSkuInfoCache")
        val pdpViewModel: PdpViewModel = getModel() as PdpViewModel
        val cache = pdpViewModel.skuInfoCache
        cache.skuInfoMap.clear()
        cache.logisticCache.clear()
    }

    final override fun setSkuListener(switchSource: SkuSwitchSource) {
        LogUtils.logInvoke("GlobalProductInfoFeature", "fetchSkuInfo")
        val model = getModel() as PdpViewModel
        LogUtils.debug("skuSelectedInfo.skuId: ${model.skuPanelState?.skuId}")

        // The gate is read once and also passed to the coroutine, so the fetch sees the same value
        // that chose the branch here.
        val enableSkuKeyV1 = SkuKeyV1Gate.isEnabled()
        if (EcPdpGodaSwitch.isEnabled) {
            // Only with this setting on does the Goda path compare keys; with it off, every call
            // cancels the active job and starts a new fetch.
            if(SettingsManager.LIZLLL().LIZ("ec_pdp_arch_goda_v2_opt_network", false)) {
                // Falls back to the product's default SKU when none is selected. The address part
                // of the key comes from getLabelText().
                val skuId = model.skuPanelState?.skuId ?: model.productPackStruct?.defaultSkuId;

                val addressId = model.getLabelText();
                val quantity = model.skuPanelState?.productQuantity ?: 1;
                val purchaseMethod = SkuPurchaseTypeResolver.resolvePurchaseMethod(model.productPackStruct, model.skuPanelState)
                val newSkuKey = SkuKeyBuilder.buildKey(quantity, purchaseMethod, skuId, addressId);
    
                // A null key is stored as the empty string, so two calls that both yield null are
                // treated as the same key and the second returns early.
                when (newSkuKey) {
                    null -> ""
                    else -> newSkuKey;
                }.let {
                    // Returning here skips both the cancel and the relaunch, leaving the fetch for
                    // the same key running.
                    if(it == model.skuIdHolder.currentSkuId()) return;
                    model.skuIdHolder.updateSkuId(it)
                }
            }

            if (model.dataLoader?.isActive == true) {
                model.dataLoader?.cancel(null);
            }
        } else if (enableSkuKeyV1) {
            // Same key check as the Goda path above, used when only the V1 gate is on.
            val skuId = model.skuPanelState?.skuId ?: model.productPackStruct?.defaultSkuId;

            val addressId = model.getLabelText();
            val quantity = model.skuPanelState?.productQuantity ?: 1;
            val purchaseMethod = SkuPurchaseTypeResolver.resolvePurchaseMethod(model.productPackStruct, model.skuPanelState)
            val newSkuKey = SkuKeyBuilder.buildKey(quantity, purchaseMethod, skuId, addressId);

            when (newSkuKey) {
                null -> ""
                else -> newSkuKey;
            }.let {
                if(it == model.skuIdHolder.currentSkuId()) return;
                model.skuIdHolder.updateSkuId(it)
            }
            if (model.dataLoader?.isActive == true) {
                model.dataLoader?.cancel(null);
            }
        } else {
            // No key check in this branch, so every call cancels and refetches.
            if (model.dataLoader?.isActive == true) {
                model.dataLoader?.cancel(null);
            }
        }

        // The launched job becomes the new dataLoader. The coroutine receives the gate value, the
        // model and the switch source.
        model.dataLoader = LifecycleUtils2.launchInViewModel(model, CoroutineDispatchers.backgroundDispatcher) {
            FetchSkuInfoGlobalCoroutine(enableSkuKeyV1, model, switchSource).invoke(this@launchInViewModel);
        }
    }
}
