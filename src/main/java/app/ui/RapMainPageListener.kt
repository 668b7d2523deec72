/*
 * Only page events whose oid is "page_csp_rap_main_na" write page_id and origin_refer into the
 * fragment's view model, and detach does nothing.
 */
package app.ui

import com.ss.android.ugc.trill.feedback.CSPFragment

/**
 * CSPFragment 的页面事件监听器
 */
class RapMainPageListener(private val fragment: CSPFragment) : ExposureListener4 {
    override fun onPageEvent(c: UpdateRequest2) {
        if (c.oid == "page_csp_rap_main_na") {
            val key = c.key ?: ""
            val parser = CacheKeyParser(key)
            fragment.vm.setParam("page_id", c.oid)
            // A missing origin is stored as an empty string.
            fragment.vm.setParam("origin_refer", parser.origin ?: "")
        }
    }

    override fun onDetach() {}
}
