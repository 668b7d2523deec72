/*
 * Marks a page as ecom search when the page is created. The check runs as a posted task; with
 * memory optimization on, the task holds the page only weakly and skips the check if the page is
 * already gone. The check reads the page path through BtmSDK, compares pieces of it with
 * EcomKeywordHolder.keywords, and on a match sets business_domain to ecom_search in the page
 * params.
 */
package app.ui

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import java.lang.ref.WeakReference

class EcomPageLifecycleObserver : PageLifecycleListener4 {

    override fun onPageCreated(pageInfo: Any) {
        if (MemoryOptimization.isEnabled()) {
            // The weak reference keeps the queued task from holding the page in memory.
            val weakPageInfo = WeakReference(pageInfo)
            BoolStore2.postTask({ weakPageInfo.get()?.let { markEcomSearchPage(it) } }, true)
            return
        }
        BoolStore2.postTask({ markEcomSearchPage(pageInfo) }, true)
    }

    override fun onPageResumed(pageInfo: Any) {}
    override fun onPagePaused(pageInfo: Any) {}
    override fun onPageDestroyed(pageInfo: Any) {}

    companion object {

        private fun markEcomSearchPage(pageInfo: Any) {
            // Pages without page info or a path are left untagged.
            val node = BtmSDK.getBtmPageInfoV2(PageFinder.via(pageInfo)) ?: return
            val pagePath = node.pagePath ?: return
            // Matches either the first two or the first three path segments
            val isEcomSearch = EcomKeywordHolder.keywords.contains(
                pagePath.split(*charArrayOf()).take(2).joinToString(".")
            ) || EcomKeywordHolder.keywords.contains(
                pagePath.split(*charArrayOf()).take(3).joinToString(".")
            )
            if (isEcomSearch) {
                BtmSDK.setBcmPageParams(PageFinder.via(pageInfo), BcmParams().also {
                    it.put("business_domain", "ecom_search")
                }, false)
            }
        }
    }
}
