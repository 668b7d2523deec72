/*
 * Intercepts requests whose operand is an IsolateContext and returns a non-blocking BlockResult
 * carrying the WEB_ROUTER_SECLINK_OPEN_DEFAULT_GLOBALLY action plus sec-link parameters. Settings
 * and allow-lists come from GovernanceConfig. A request passes with null when the config is
 * disabled, web_params sets need_sec_link to false, the dfid is listed, or the URL host is
 * allowed.
 */
package app.ui

import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel
import java.util.Collections

class GlobalSeclinkAction : GovernanceSession {
    override fun getRules(): List<GovernanceRule> = Collections.singletonList(GovernanceRule.ALL)

    override fun getModel(): BaseGovernanceModel = GovernanceConfig.getConfig()

    override fun intercept(request: Operand): BlockResult? {
        if (request.operandId is IsolateContext) {
            val context = request.operandId as IsolateContext? ?: return null
            if (!GovernanceConfig.getConfig().enable) { //未开启时直接放过
                return null
            }
            val webParams = context.request.params["web_params"]
            val sparkParams = webParams as? Map<String, Any?>
            var needSecLink = sparkParams?.get("need_sec_link")
            // Any non-Boolean value, such as the string "false", counts as absent, so only a real
            // Boolean false skips the action.
            if (needSecLink !is Boolean) {
                needSecLink = null
            }
            var sceneName = sparkParams?.get("sec_link_scene") as? String
            if (needSecLink == false) {  //不需要seclink，直接放过
                return null
            }
            val dfid = context.dfid
            val match = GovernanceConfig.getConfig().dfidWhiteList?.firstOrNull {
                // The dfid is compared through toString, so list entries must match its string
                // form exactly.
                it == dfid.toString()
            }
            if (match != null) { //dfid在白名单中，放过
                return null
            }
            // host是否在url白名单中
            val isGlobal = UrlUtils.containsHost(context.url.host
                    ?: "", GovernanceConfig.getConfig().urlWhiteList ?: emptyList())
            if (isGlobal) { // 在白名单中，放过
                return null
            }

            sceneName = if (sceneName.isNullOrEmpty()) {
                "spark_default"
            } else {
                sceneName
            }
            // Both values are strings, so need_sec_link is sent as "1" rather than as a Boolean.
            val addParams = mutableMapOf("add_params" to mutableMapOf("need_sec_link" to "1", "sec_link_scene" to sceneName))
            val spResult = SparkSecurityResult(false, null)
            spResult.action = ResultDetail(WebRouterAction.WEB_ROUTER_SECLINK_OPEN_DEFAULT_GLOBALLY, addParams)
            return BlockResult(false, null, null, spResult)
        }
        return null
    }

    override fun isAlwaysEnabled(): Boolean {
       return true
    }

    override fun getAction(): ActionDescriptor {
        return ActionDescriptor("GlobalSeclinkAction", Scene5.ROUTER, Level2.L2, 10020, 16)
    }
}
