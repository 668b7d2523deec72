/*
 * Governance action for web navigation on the router scene. For each intercepted call it resolves
 * the target URL into a route and gathers request headers and the web view's seclink tag. From
 * these it builds a PrivacyEvent and sends it through EventPipeline. The pipeline's results decide
 * the outcome. The first result whose action is fuse ends the call with a blocking result carrying
 * a warning page. Report results are dispatched asynchronously, and the loop continues after them.
 * With no route, no results or no fuse result, the call goes through unblocked.
 */
package app.ui

import Y.ARunnableS0S2220000_20
import android.text.TextUtils
import android.view.View
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel
import com.bytedance.pumbaa.pipeline.EventPipeline
import com.bytedance.pumbaa.pipeline.PrivacyEvent
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

class RaspWebRouterAction(val eventMonitor: IEventMonitor) : GovernanceAction {
    override val action: ActionDescriptor
        get() = ActionDescriptor("RASPWebRouterAction", Scene.ROUTER, Level.L1, 5000, 16)

    /**
     * False, so this action may block instead of only reporting.
     */
    override val isReportOnly: Boolean
        get() = false

    override val rules: List<GovernanceRule>
        get() = listOf(GovernanceRule.RAW, GovernanceRule.SPARK)

    /**
     * A fresh model with every flag false and no value, built on each read.
     */
    override val governanceModel: BaseGovernanceModel
        get() = BaseGovernanceModel(null, false, false, false, false)

    override fun intercept(cm: ICallContext): ActionResult? {
        // Any call value that is not an IsolateContext makes this action return null, producing no
        // result.
        val context = (cm.getValue() as? IsolateContext) ?: return null
        // The header map travels inside the request headers under the key header; a missing or
        // non-map entry becomes an empty map, so every header lookup below yields null.
        val headers = (context.getRequest().getHeaders().get("header") as? Map<String, Any?>) ?: emptyMap()
        // The web view is held weakly; if it is absent or was collected, webView is null and the
        // seclink scene below is null too.
        val webViewWeak = context.getRequest().getHeaders().get("web_instance") as? WeakReference<*>
        val webView: View? = if (webViewWeak != null) webViewWeak.get() as View? else null
        val url = context.getUrl()
        val currentRoute = WebViewRouteResolver.resolve(url)
        val secLinkScene =
            if (webView != null) webView.getTag(R.id.web_client_seclink_scene) as? String else null
        // Installed means the view carries a non-empty seclink scene tag.
        val scIsInstalled = secLinkScene != null && secLinkScene.isNotEmpty()
        // Header names are tried capitalized, then lowercase, because the map lookup is
        // case-sensitive; Referer is read before the route check because both the event and report
        // results use it.
        var referer = headers.get("Referer") as String?
        if (referer == null) {
            referer = headers.get("referer") as String?
        }

        // Stays null unless a fuse result is found, which keeps the final return non-blocking.
        var securityResult: SparkSecurityResult? = null
        // URLs that don't resolve to a route skip the pipeline entirely.
        if (currentRoute != null) {
            // Optional route parts are added only when non-null, and the Origin and User-Agent
            // headers only when non-empty.
            val raspEvent: PrivacyEvent = EventFactory.create(ID_RASP_SEC_LINK, "RASP")
            raspEvent.addCallSiteInfo("source", ParamValue(ValueType.String,"rasp"))
            raspEvent.addCallSiteInfo("type", ParamValue(ValueType.String,"webnavigation"))
            if (currentRoute.scheme != null) {
                raspEvent.addCallSiteInfo("scheme", ParamValue(ValueType.String, currentRoute.scheme!!))
            }
            raspEvent.addCallSiteInfo("url", ParamValue(ValueType.String, currentRoute))
            if (currentRoute.host != null) {
                raspEvent.addCallSiteInfo("host", ParamValue(ValueType.String, currentRoute.host!!))
            }
            if (currentRoute.slDomain != null) {
                raspEvent.addCallSiteInfo("sl_domain", ParamValue(ValueType.String, currentRoute.slDomain!!))
            }
            if (currentRoute.path != null) {
                raspEvent.addCallSiteInfo("path", ParamValue(ValueType.String, currentRoute.path!!))
            }
            if (currentRoute.querys != null && currentRoute.querys!!.isNotEmpty()) {
                raspEvent.addCallSiteInfo("querys", ParamValue(ValueType.Any, currentRoute.querys!!))
            }
            if (currentRoute.queryStr != null) {
                raspEvent.addCallSiteInfo("query_str", ParamValue(ValueType.String, currentRoute.queryStr!!))
            }
            var originHeader = headers.get("Origin") as String?
            if (originHeader == null) {
                originHeader = headers.get("origin") as String?
            }
            if (originHeader != null && originHeader.isNotEmpty()) {
                raspEvent.addCallSiteInfo("origin", ParamValue(ValueType.String, originHeader))
            }
            if (referer != null) {
                raspEvent.addCallSiteInfo("referer", ParamValue(ValueType.String, referer))
            }
            val userAgent: Any? = headers.get("User-Agent")
            if (userAgent != null && (userAgent as String).isNotEmpty()) {
                raspEvent.addCallSiteInfo("ua", ParamValue(ValueType.String, userAgent))
            }
            raspEvent.addCallSiteInfo("seclink_installed", ParamValue(ValueType.String, scIsInstalled))
            // A null result list is treated as no decisions, and the call proceeds unblocked.
            val results = EventPipeline.handleEvent(raspEvent, null)
            if (results != null) {
                // Results are handled in order: report results before the first fuse are
                // dispatched, and results after that fuse are never reached.
                for (dr in results) {
                    val strategyId = dr.getStrategyId()
                    val reportType = dr.getActionConfig().actionName
                    if ("fuse" == reportType) {
                        // The URL is escaped with TextUtils.htmlEncode, so characters such as <
                        // and & show as text in the warning page instead of being read as markup.
                        var htmlStr =
                            "\n" + "                                    <html>\n" + "                                      <head>\n" + "                                        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n" + "                                        <meta name=\"referrer\" content=\"no-referrer\">\n" + "                                        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">\n" + "                                        <title></title>\n" + "                                        <link rel=\"stylesheet\" type=\"text/css\" href=\"https://www.app.example/link/static/css/app.css\">\n" + "                                        <link rel=\"stylesheet\" type=\"text/css\" href=\"https://www.app.example/link/static/css/1233.css\">\n" + "                                      </head>\n" + "                    \n" + "                                      <body>\n" + "                                        <div class=\"container malicious\">\n" + "                                          <div class=\"division_img adpator_x_img\">\n" + "                                            <img src=\"https://www.app.example/link/static/img/1233_malicious.png\" alt=\"yiwen\" class=\"image\">\n" + "                                          </div>\n" + "                                          <div class=\"prompt_below_img\">\n" + "                                            <p class=\"word_link\">\n" + "                                              <a class=\"word_link_a\">" + TextUtils.htmlEncode("$url") + "</a>\n" + "                                            </p>\n" + "                                          </div>\n" + "                                          <div class=\"prompt_detail\">\n" + "                                            <p class=\"prompt_detail_word\" id=\"prompt_detail_word_top\">This link may be unsafe. To protect our community, we restrict certain content on our platform.</p>\n" + "                                          </div>\n" + "                                        </div>\n" + "                                        <script src=\"https://cdn.app.example/bridge/via/1.0.0/dist/via-1.0.0.min.js\"></script>\n" + "                                      </body>\n" + "                                    </html>\n" + "                                "

                        // The page passes through DiffLogSink.format, and its output is what the
                        // block result carries.
                        htmlStr = DiffLogSink.format(htmlStr)
                        // The block detail carries the strategy id and the formatted page under
                        // block_html_string.
                        val action = ResultDetail(
                            WebRouterAction.WEB_ROUTER_RASP_BLOCKED,
                            mutableMapOf<String, Any>(
                                "strategyId" to strategyId,
                                "block_html_string" to htmlStr
                            ))
                        // blocked is true here, and ActionResult receives it as its first
                        // argument.
                        securityResult = SparkSecurityResult(true, null)
                        securityResult.action = action
                        return ActionResult(securityResult.blocked, null, null, securityResult)
                    } else if ("report" == reportType) {
                        val finalReferer: String? = referer
                        // Hands the strategy id, route, referer, install flag and this action to
                        // ARunnableS0S2220000_20 on the executor, so intercept returns without
                        // waiting for the report.
                        ExecutorHolder.executor()
                            .execute(ARunnableS0S2220000_20(strategyId, currentRoute, finalReferer, scIsInstalled, this, 0))
                    }
                }
            }
        }
        // Reached when no fuse result returned early; securityResult is set only on the fuse path,
        // so here it is null and blocked is false.
        return ActionResult(securityResult?.blocked ?: false, null, null, securityResult)
    }

    companion object {
        /**
         * Event id given to EventFactory.create for the RASP seclink event.
         */
        private const val ID_RASP_SEC_LINK = "5000"
    }
}
