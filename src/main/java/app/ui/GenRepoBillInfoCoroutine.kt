/*
 * Loads bill info for the boxed request through the view model inside a named trace section, and
 * returns the load result after the section is closed.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest

suspend fun genRepoBillInfoCoroutine(
    repo: BillInfoViewModel,
    billInfoRequest: ValueBox<BillInfoRequest>,
    dmtAbParameters: HashMap<String, Any?>
) = run {
    Trace.beginSection("OrderSubmitStarter@3acc.genRepoIdAndQueryBillInfo\$1\$2")
    repo.loadBillInfo(billInfoRequest.element, true, dmtAbParameters, false, null, null).apply {
        Trace.endSection("OrderSubmitStarter@3acc.genRepoIdAndQueryBillInfo\$1\$2")
    }
}
