/*
 * Resolves action chains for a scene and runs them one action at a time. findActions reads parsed
 * chains from cache.cache and, on a miss, parses the raw per-scene map in cache.raw and memoizes
 * the result. execute picks a handler per action and evaluates the enable and params expressions
 * against the context params. It then normalizes the params and passes them to the handler's check
 * and then execute. Missing chains and failures go through reportError.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.action.framework.ECActionDto
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class ActionChainExecutor2(
    val expressionEvaluator: ExpressionEngine,
    val fatalErrorHandler: FatalErrorHandler?,
) {
    val actionRegistry = ActionRegistry7()
    /**
     * raw holds per-scene maps of path to a raw action list, and cache holds the parsed lists per
     * scene and path; MixMallItemViewBinder also writes and clears both.
     */
    val cache = ActionChainCache()

    companion object {
        /**
         * 递归规范化数据结构：
         * - 数组、List 逐项规范化
         * - Map 只保留 String 类型的 key
         * - 数值若能无损表示为 Int 或 Long，则转换为对应类型
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun normalize(value: Any?): Any? {
            // Numbers narrow to Int or Long when that is exact: 3.0 gives Int 3, and 3.5 stays
            // Double since neither Int 3 nor Long 3 equals it. 5.0E9 saturates toInt to
            // 2147483647, fails that test, then becomes Long 5000000000.
            return when (value) {
                is Array<*> -> value.map { normalize(it) }.toTypedArray()
                null -> null
                is List<*> -> {
                    value.map { normalize(it) }
                }
                is Map<*, *> -> {
                    // Non-String keys are dropped, so a map always comes back as a fresh HashMap.
                    HashMap<String, Any?>().apply {
                        value.forEach { (k, v) ->
                            when (k) {
                                is String -> put(k, normalize(v))
                                else -> {}
                            }
                        }
                    }
                }
                is Number -> {
                    val d = value.toDouble()
                    val i = value.toInt()
                    if (d == i.toDouble()) i
                    else {
                        val l = value.toLong()
                        if (d == l.toDouble()) l
                        else value
                    }
                }
                else -> value
            }
        }
    }

    fun findActions(
        scene: String,
        path: String,
    ): List<ECActionDto>? {
        val actions = cache.cache[scene]?.get(path)
        if (actions != null) return actions

        val rawScenePath = cache.raw[scene]
        // The raw scene entry must map the path to a list; anything else leaves the cache
        // untouched and ends in the code 1 report.
        if (rawScenePath is Map<*, *>) {
            val rawActions = rawScenePath[path]
            if (rawActions is List<*>) {
                // The per-scene map is created on first use, and storing the parsed list lets
                // later lookups skip parsing.
                cache.cache.getOrPut(scene) { ConcurrentHashMap() }[path] = ActionChainCache.parse(rawActions)
            }
        }

        val finalActions = cache.cache[scene]?.get(path)
        if (finalActions != null) return finalActions

        reportError(
            1,
            "can_not_find_action_chain: $scene -  $path",
            "",
            null,
        )
        return null
    }

    /**
     * A String is a path looked up under context.scene and a List is used as is; anything else,
     * and a null lookup, runs nothing.
     */
    fun execute(
        actions: Any?,
        context: ActionContext5,
    ) {
        @Suppress("UNCHECKED_CAST")
        val cacheActions =
            when (actions) {
                is String -> findActions(context.scene, actions)
                is List<*> -> actions as List<ECActionDto>
                else -> return
            }

        cacheActions?.forEachIndexed { i, action ->
            // 第一个 ActionDto 沿用传入的 context，其余各自复制 values/params 新建 context
            val actionContext =
                if (i == 0) {
                    context
                } else {
                    // From the second action on, each one gets its own snapshot of the caller's
                    // values and params, so its return values land in its copy; chain, bindings
                    // and dispatcher stay shared.
                    val pValues = ConcurrentHashMap<String, Any?>(context.values)
                    val pParams = ConcurrentHashMap<String, Any?>(context.params)
                    // Keeps params.actionContext pointing at this copy's values, the same link the
                    // binder sets up, so expressions read the copy.
                    pParams["actionContext"] = pValues
                    ActionContext5(
                        scene = context.scene,
                        params = pParams,
                        chain = context.chain,
                        values = pValues,
                        bindings = context.bindings,
                        dispatcher = context.dispatcher,
                    )
                }

            // 按名称查找处理器：已创建实例 -> 注册的工厂 -> 兜底实例 -> 兜底工厂
            val registry = actionRegistry
            val name = action.name
            @Suppress("UNCHECKED_CAST")
            val handler =
                (
                    if (name == null) {
                        registry.unnamedHandler
                    } else {
                        // Whatever a factory builds is cached: a named factory that returns
                        // non-null runs once per name, and the fallback factory's product serves
                        // every later unknown name. If nothing resolves, the action is skipped
                        // without a report.
                        registry.instances[name]
                            ?: registry.factories[name]?.invoke()?.also { registry.instances[name] = it }
                            ?: registry.fallbackHandler
                            ?: registry.fallbackFactory?.invoke()?.also { registry.fallbackHandler = it }
                    }
                ) as ActionHandler<Any?>?
            handler?.let {
                try {
                    val enable = action.enable
                    // A missing enable expression counts as enabled; a value that is not truthy
                    // sends actionAborted instead of running the handler.
                    if (enable == null ||
                        expressionEvaluator.evaluate(enable, actionContext.params, null, null).isTruthy()
                    ) {
                        val paramsExpr = action.params
                        val params =
                            if (paramsExpr == null) {
                                null
                            } else {
                                expressionEvaluator.evaluate(paramsExpr, actionContext.params, null, null) as? Map<*, *>
                            }

                        @Suppress("UNCHECKED_CAST")
                        val normalized = normalize(params) as? Map<String, Any?>
                        val invocation = ActionInvocation(action, actionContext, normalized)
                        val checked = handler.check(normalized)
                        // A failed check runs the action's next.fail chain through invocation.fail
                        // and reports code 2 on the chain executor.
                        checked.takeIf { it.ok }?.let { ok ->
                            handler.execute(invocation, ok.value)
                        } ?: run {
                            invocation.fail(null)
                            action.toJson()
                            actionContext.chain.reportError(2, "check params error", "", null)
                        }
                    } else {
                        // 中止执行
                        actionContext.dispatcher?.dispatch { _ ->
                            action.actionAborted(params = actionContext.params)
                        }
                    }
                } catch (e: Exception) {
                    // Any Exception from evaluation, check or execute becomes an actionError event
                    // plus a code 2 report with the action JSON; the remaining actions still run.
                    actionContext.dispatcher?.dispatch { _ ->
                        action.actionError(actionContext.params, e)
                    }
                    reportError(2, e.toString(), jactionParams = action.toJson(), exception = e)
                }
            }
        }
    }

    fun registerHandler(
        type: String,
        handler: () -> ActionHandler<*>?,
    ) {
        // Instances are checked before factories, so a type whose handler was already built keeps
        // that instance.
        actionRegistry.factories[type] = handler
    }

    fun reportError(
        errorCode: Int,
        errorMsg: String?,
        jactionParams: String?,
        exception: Throwable?,
    ) {
        EventReporter.report(
            "tiktokec_rd_geccard_action_error",
            null,
            mutableMapOf(
                "error_code" to errorCode,
                "error_msg" to errorMsg,
                "extra_params" to jactionParams,
            ),
            false,
        )
        // Only calls that carry an exception also go to ErrorReporter; every call then reaches
        // ensureNotReachHere on the fatal error handler when one is given.
        exception?.let { e ->
            ErrorReporter.report(
                t = e,
                type = "GECCardAction",
                extra = mapOf(
                    "biz" to "GECCardAction",
                    "msg" to errorMsg
                )
            )
        }
        fatalErrorHandler?.ensureNotReachHere()
    }
}
