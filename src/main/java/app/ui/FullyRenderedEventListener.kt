/*
 * Turns tracking JSON events into page-lifecycle calls on a FullyRenderedLogger: rendered, slide
 * and stay events apply only to the page the logger is tracking, while intercept events may start
 * tracking a new page. Events are matched by exact name, and the first matching branch returns, so
 * one event triggers at most one logger action.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.services.FullyRenderedLogger

import org.json.JSONObject

/**
 * 监听埋点json事件，更新当前页面的渲染数据
 */
class FullyRenderedEventListener(private val logger: FullyRenderedLogger) : JsonEventListener {
    override fun onEvent(eventName: String?, params: JSONObject) {
        // When the logger is disabled, every event is dropped, so no branch below runs.
        if (!logger.isEnabled()) {
            return
        }

        if (eventName == "rd_tiktokec_meaningful_rendered") {
            val pageName = params.opt("page_name")?.toString()
            // An event whose page_name differs from the tracked page is ignored here and falls
            // through to the later name checks, which will not match it.
            if (pageName == logger.pageParams?.pageName?.value) {
                logger.meaningfulRenderedJson(
                    logger.pageParams?.pageName?.value ?: "",
                    params.toMap().mapValues { it.value ?: "" }
                )
                return
            }
        }

        if (eventName == "tiktokec_glide_page") {
            val pageName = params.opt("page_name")?.toString()
            if (pageName == logger.pageParams?.pageName?.value) {
                // Records that the user scrolled the tracked page.
                logger.pageParams?.hasSlided = true
                return
            }
        }

        if (eventName == "tiktokec_stay_page") {
            val pageName = params.opt("page_name")?.toString()
            if (pageName == logger.pageParams?.pageName?.value) {
                logger.pageParams?.pageName?.let {
                    // The stay event ends tracking of the current page.
                    logger.finishPage(it)
                }
                return
            }
        }

        if (eventName == "rd_tiktokec_meaningful_intercept") {
            val pageNameValue = params.opt("page_name")?.toString()
            if (pageNameValue != null) {
                // 活动子页面统一归到DEAL_RUNTIME
                val pageName = if (PageType.dealsSubpageNames.contains(pageNameValue)) {
                    PageType.DEAL_RUNTIME
                } else {
                    // Any other name is looked up in VALUE_MAP, and an unknown name yields null,
                    // which ignores the event.
                    PageType.VALUE_MAP[pageNameValue]
                }
                if (pageName != null) {
                    // A page starts only if the config is enabled, has an entry keyed by the
                    // page's value, and the page is CART, TRENDS or DEAL_RUNTIME. For example, a
                    // deals subpage name maps to DEAL_RUNTIME and starts it only when that value
                    // is configured.
                    if (logger.getConfigData().enabled
                        && logger.getConfigData().pageConfigs.containsKey(pageName.value)
                        && listOf(PageType.CART, PageType.TRENDS, PageType.DEAL_RUNTIME).contains(pageName)
                    ) {
                        // If the same page is already tracked, startPage is not called again.
                        if (logger.pageParams?.pageName == pageName) {
                            return
                        }
                        logger.startPage(pageName)
                    }
                }
            }
        }
    }
}
