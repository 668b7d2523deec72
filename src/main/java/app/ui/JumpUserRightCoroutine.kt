/*
 * Opens the second-level user rights page for one right detail of a SKU. It reports the
 * rights_service stage, wraps the SKU's user right with only that detail, and navigates using the
 * adapter fragment's fragment manager and the key resolved from the page id.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRightDetail
import com.ss.android.ugc.aweme.ecommerce.event.monitor.IPageNodeMonitorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.Collections

suspend fun `jumpUserRightCoroutine$2`(
    sku: SkuInfoVO,
    item: OrderSubmitSkuAdapter,
    detail: UserRightDetail,
    params: HashMap<String, Any>,
) {
    TraceLogger.begin("ShopSkuAdapter@f0f7.jumpUserRightSecondPage\$2\$2")
    ServiceManager.get().getService(IPageNodeMonitorService::class.java).reportStage("rights_service")
    val it = sku.userRight
    // If the SKU has no user right, nothing is opened, but the stage has already been reported and
    // the trace still ends.
    if (it != null) {
        // The fragment manager is null when the adapter has no fragment, and it is passed on as it
        // is.
        val FragmentManager = item.fragment?.getFragmentManager()
        val rightList = UserRight.withDetails(it, Collections.singletonList(detail))
        val name = detail.name
        val pageId = item.pageId
        RightsNavigator.jump(FragmentManager, rightList, name, ViewIdResolver.resolveKey(pageId), 1, params, null)
    }
    TraceLogger.end("ShopSkuAdapter@f0f7.jumpUserRightSecondPage\$2\$2")
}
