/*
 * Feeds card render actions into the chain executor shared through the container. For each render
 * action it registers the template's raw action_chains under the template key. It then builds an
 * ActionContext5 whose scene is that key, looks up the chain named by the event type and executes
 * it. Params carry the item's bridge map plus actionContext, and values start as the render
 * action's params.
 */
package app.ui

import android.view.View
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * 卡片动作处理：注册模板协议中的 action_chains，并执行事件对应的动作链。
 */
class MixMallItemViewBinder(
    val container: MixMallContainerHelper,
    val page: GlobalContext,
    val item: MixMallItemWrapper,
) : ViewBinder {
    override fun onRenderAction(
        cardHost: CardHost?,
        renderAction: Action9?,
        view: View?,
    ) {
        val host = cardHost ?: return
        val templateId = host.getRenderContext().getTemplateKey()

        // 把当前模板协议 customInfo 中的 action_chains 注册进 chainExecutor。
        val protocol = host.getRenderContext().getProtocol()
        val rawActionChains = protocol?.getCustomInfo()?.get("action_chains")
        if (rawActionChains != null) {
            // 调试模式下模板来自 hmr_debug 时清除旧缓存
            if (MynaAssert.isDebugMode()) {
                val templateFrom = host.getRenderContext().getNodeInfo()?.templateFrom
                // For hot-reloaded debug templates both the raw and the parsed entries are
                // dropped, so the new action_chains replace the old ones.
                if (templateFrom == "hmr_debug") {
                    val chainExecutor = this@MixMallItemViewBinder.container.chainExecutor
                    chainExecutor.cache.raw.remove(templateId)
                    chainExecutor.cache.cache.remove(templateId)
                }
            }

            val chainExecutor = this@MixMallItemViewBinder.container.chainExecutor
            // The first registration per template key is kept, so later renders of the same
            // template reuse its raw chains and any chains already parsed from them.
            if (!chainExecutor.cache.raw.contains(templateId)) {
                chainExecutor.cache.raw[templateId] = rawActionChains
            }
        }

        val itemInfo = this@MixMallItemViewBinder.item.toBridgeMap(page)
        var sceneId = templateId
        val chainExecutor = this@MixMallItemViewBinder.container.chainExecutor
        // The event type is the path inside the scene's raw chain map; renderAction is required to
        // be non-null from here on.
        val event = renderAction!!.getType()
        val params = renderAction.getParams()
        val bindings = mapOf(
            "template" to host,
            "item" to this@MixMallItemViewBinder.item
        )
        val dispatcher = host.getRenderContext().actionBus()
        // values 与 params 中的 actionContext 为同一个 Map
        val values = ConcurrentHashMap<String, Any?>().also {
            it.putAll(params.orEmpty())
        }
        val actionContext = ActionContext5(
            scene = sceneId,
            chain = chainExecutor,
            values = values,
            bindings = bindings,
            dispatcher = dispatcher,
            params =
                HashMap<String, Any?>(itemInfo).apply {
                    put("actionContext", values)
                },
        )

        // A missing chain yields null, which findActions has already reported and execute ignores.
        val actions = chainExecutor.findActions(sceneId, event)
        chainExecutor.execute(actions, actionContext)
    }

    override fun release() {}
}
