/*
 * Decides whether a router request should leave its current container under the onelink migrate
 * model, and relaunches the URL itself when blocking is enabled. The model is read again from
 * OnelinkMigrateConfigCache at each use. A request is flagged only when its host matches an item,
 * the item's path is empty or prefixes the request path, and neither the dataflow id nor the host
 * is on that item's allow lists. The flagged item's type then picks the launcher. It registers
 * with scope ALL and reports itself as not dynamic.
 */
package app.ui

import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.hybrid.spark.third.router.SparkThirdContext
import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel
import org.json.JSONObject

class OneLinkMigrateAction : GovernanceAction {

    override fun getAction(): ActionDescriptor {
        return ActionDescriptor("OneLinkMigrateAction", ActionGroup.ROUTER, ActionLevel.L3, 50010)
    }

    override fun getRules(): List<ActionScope> {
        return ActionScopes.ALL
    }

    override fun getModel(): BaseGovernanceModel? {
        return OnelinkMigrateConfigCache.getModel()
    }

    override fun intercept(cm: Operand): BlockResult? {
        val context = cm.operandId as? WebRequest ?: return null
        // With the model disabled, the action returns null, which also skips reporting.
        if (!OnelinkMigrateConfigCache.getModel().enable) {
            return null
        }
        // first says whether to act and second names the launch target; every non-acting branch
        // pairs false with "cct", so second matters only when first is true.
        val pair = context.dataflowId.let { dfid ->
            val host = context.uri.host
            val path = context.uri.path
            if (host != null) {
                // The first matching item wins; a path such as "/a" matches request paths "/a/b"
                // and "/ab" alike, since only a prefix is checked.
                val oneLinkConfig = OnelinkMigrateConfigCache.getModel().items.find {
                    val ret = UrlUtils2.matchHost(host, listOf(it.host))
                    if (it.path.isEmpty()) {
                        ret
                    } else {
                        path != null && path.startsWith(it.path) && ret
                    }
                }
                if (oneLinkConfig == null) {
                    false to "cct"
                } else {
                    val allowDfidList = oneLinkConfig.dfidAllowList
                    // The dataflow id is compared through its toString form against each
                    // allow-list entry.
                    if (allowDfidList.any { it == dfid.toString() }) {
                        false to "cct"
                    } else {
                        val allowList = oneLinkConfig.hostAllowList
                        if (UrlUtils2.matchHost(host, allowList)) {
                            false to "cct"
                        } else {
                            // This is the only branch where the action fires, carrying the item's
                            // type as the target.
                            true to oneLinkConfig.type
                        }
                    }
                }
            } else {
                false to "cct"
            }
        }

        if (!pair.first) {
            return null
        }
        val alog =  JSONObject().apply {
            put("scene", "onelink")
            // blocked is 1 or 0 from blockEnable, read separately from the block value below.
            put("blocked",  if (OnelinkMigrateConfigCache.getModel().blockEnable) 1 else 0)
            put("path",  context.uri.path)
            put("host",  context.uri.host)
            put("dataflowId",  context.dataflowId)
        }
        val jslog =JSONObject().apply {
            put("url", context.url)
            put("dataflowId", context.dataflowId)
        }
        val block = OnelinkMigrateConfigCache.getModel().blockEnable
        // The report is sent whenever the action fires, whether it blocks or not.
        ControlReporter.report(this, block)

        if (block) {
            // The type "cct" relaunches through RouteLauncher with third parties disallowed; any
            // other type opens a Spark third-party container with a cert built from the dataflow
            // id.
            if (pair.second == "cct") {
                RouteLauncher.launchWithCert(context.context, dataflowId = context.dataflowId, url = context.url, allowThird = false)
            } else {
                val thirdContext = SparkThirdContext()
                thirdContext.url = context.url
                thirdContext.bizCert = ThirdPartyBizCert(context.dataflowId)
                SparkLauncher.launch(context.context, thirdContext)
            }
            // The intercepting result wraps a SparkSecurityError with code 102 under the "error"
            // key, with a true flag.
            val data2 = mapOf("error" to SparkSecurityError(102, "uses CCT container to open instead"))
            val bu = SparkSecurityResult(true, data2)
            return BlockResult(
                shouldIntercept = true,
                alogMessage = alog,
                jsbMessage = jslog,
                result = bu,
            )
        }

        // When blocking is off, the match is only logged: shouldIntercept is false and no result
        // is attached.
        return BlockResult(
            shouldIntercept = false,
            alogMessage = alog,
            jsbMessage = jslog,
            null,
        )
    }

    override fun isDynamic(): Boolean {
        // Returning false drops this action from the registry's onlyDynamic filter.
        return false
    }
}
