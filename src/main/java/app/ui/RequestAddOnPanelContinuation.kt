/*
 * Checks for cached add-on layout data for the first product. When there is none, it starts a
 * background recommendation prefetch and keeps one job per product id in
 * AddonPanelPrefetcher.prefetchJobs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetAddonPanelLayoutRequest
import com.ss.android.ugc.aweme.ecommerce.base.addon.dto.GetRecommendDataRequest
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpAddonOptModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class RequestAddOnPanelContinuation(
  private val addOnRequest: GetAddonPanelLayoutRequest,
) {
  suspend operator fun invoke(scope: CoroutineScope?) {
    // Only the first product keys the cache and the job map; a null or empty list gives a null
    // productId, which skips the prefetch.
    val productId =
      addOnRequest.productInfoList?.firstOrNull()?.pId
    val cached = AddonPanelPrefetcher.instance.fetchLayoutDataForProduct(productId)
    if (cached == null) {
      val prevPage = addOnRequest.pageContext.prevPage
      val recRequest = GetRecommendDataRequest(
        addOnRequest.productInfoList, "pdp_add_on_page", prevPage, prevPage,
        addOnRequest.sourceInfo, 0, "", 18, true, addOnRequest.winnerItemList,
      )
      if (productId != null && enablePdpAddonPrefetch()) {
        // Cancel a prefetch still running for this product before starting a new one.
        val job = AddonPanelPrefetcher.prefetchJobs[productId]
        if (job != null && job.isActive) {
          job.cancel()
          AddonPanelPrefetcher.prefetchJobs[productId] = null
        }
        AddonPanelPrefetcher.prefetchJobs[productId] =
          (scope ?: CoroutineScope(Dispatchers.IO)).launch {
            PrefetchRecDataContinuation(recRequest).invoke()
          }
      }
    }
  }

  /**
   * Prefetch needs both the panel switch and the remote flag; a missing config falls back to
   * PdpAddonOptHolder.DEFAULT.
   */
  private fun enablePdpAddonPrefetch(): Boolean {
    val settings = AddOnPanelSettings.getAddOnPanelConfig()
    return settings.pdpSwitch && (SettingsManager.getInstance().getConfig(
      PdpAddonOptModel::class.java,
      PdpAddonOptHolder.DEFAULT, "enable_pdp_addon_prefetch",
      true
    ) ?: PdpAddonOptHolder.DEFAULT).enable
  }
}
