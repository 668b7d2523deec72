/*
 * Waits up to two seconds for the collector's signal, then applies the SKU update to the view
 * model.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import kotlinx.coroutines.withTimeout

suspend fun handleRefreshPdpInfoCoroutine(
    pdpViewModel: PdpViewModel,
    skuInfoCache: PackSkuInfoCache,
    updatedSku: SkuItem,
    valueErrorCollector: ValueErrorCollector<Unit>
) {
    TraceLogger.begin("PdpViewModel@209a.handleRefreshPdpInfoResult\$1")
    try {
        // withTimeout throws after 2000 ms, and the catch below reports that and still applies the
        // update, so it runs whether or not the wait succeeds.
        withTimeout(2000) {
            refreshPdpSignalCoroutine(valueErrorCollector)
        }
        pdpViewModel.handleSkuUpdate(skuInfoCache, updatedSku)
    } catch (e: Exception) {
        report("Waiting for PDP signal failed: ${e.message}")
        pdpViewModel.handleSkuUpdate(skuInfoCache, updatedSku)
    } finally {
        TraceLogger.end("PdpViewModel@209a.handleRefreshPdpInfoResult\$1")
    }
}
