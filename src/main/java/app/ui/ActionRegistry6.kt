/*
 * Keeps per-channel lists of router governance actions, seeded with six static actions at
 * construction. Dynamic rule actions from the hybrid runtime are added by getActions on each call
 * while the runtime is enabled, until a non-empty set has loaded. addAction files each action into
 * lists by its scopes, and sortActions must run afterwards to reorder every list. getActions
 * returns the list matching the request's runtime type. create runs the base chain and, when the
 * result intercepts and a shutdown message exists, reports an event and passes the message to the
 * configured host ability.
 */
package app.ui

import org.json.JSONObject

class ActionRegistry6(val routerGovConfig: RouterGovConfig?) : ActionChain2<GovernanceAction>() {


    /**
     * Receives actions scoped RAW or ALL; like the other lists, it is re-sorted by sortActions and
     * loses its dynamic entries before a reload.
     */
    val rawActions = arrayListOf<GovernanceAction>()

    /**
     * An ALL-scoped action is added to all four lists, so the same instance can sit in several of
     * them.
     */
    val sparkActions = arrayListOf<GovernanceAction>()


    val sparkThirdActions = arrayListOf<GovernanceAction>()

    val cctActions = arrayListOf<GovernanceAction>()


    // 检查是否需要动态加载
    var dynamicLoaded = false


    // 初始化静态拦截器

    init {
        arrayListOf(
            OneLinkMigrateAction(),
            WithoutDataflowIdAction(),
            FirstPartyCctAction(),
            SparkPureShutdownAction(),
            SchemaModifyAction(),
            GlobalSeclinkAction(),
        ).forEach {
            addAction(it)
        }
        // Sorting once after every static action is added gives each list its first order;
        // addAction only appends.
        sortActions()
    }

    override fun getActions(cm: Operand): List<GovernanceAction>? {

        val enable = HybridRuntime.getInstance().enable()
        // If the model is null or has no rules, dynamicLoaded stays false and this block runs
        // again on the next call.
        if (enable && !dynamicLoaded) {
            val start = System.nanoTime()
            // 清除动态拦截器缓存
            rawActions.removeAll { it.getAction().dynamic }
            sparkActions.removeAll { it.getAction().dynamic }
            sparkThirdActions.removeAll { it.getAction().dynamic }
            cctActions.removeAll { it.getAction().dynamic }
            dynamicLoaded = false
            val model = HybridRuntime.getInstance().getDynamicModel(ActionGroup.ROUTER)
            if (model != null) {
                // Each rule becomes its own action sharing the model's constants; a null rules
                // list gives null actions, which the checks below treat as nothing to add.
                val actions = model.rules?.map { rule ->
                    DynamicRuleAction2(
                        rule,
                        model.constants,
                    )
                }
                if (!actions.isNullOrEmpty()) {
                    dynamicLoaded = true
                }
                actions?.forEach {
                    addAction(it)
                }
                // New actions were appended at the end, so every list must be sorted again.
                sortActions()
            }
            val duration = System.nanoTime() - start
            // The reload time, in nanoseconds, is reported under "register" whether or not a model
            // was found.
            PerformanceMonitor4.reportDuration(duration, "register")
        }

        val ctx = cm.operandId as? WebRequest
        val runtimeType = ctx?.runtimeType
        // A missing WebRequest, or a runtime type other than Spark, SparkThird or CCT, gets null
        // rather than an empty list.
        val actions = when (runtimeType) {
            // 根据 runtimeType 选择对应的拦截器列表
            ChannelType4.Spark.ordinal -> sparkActions.toList()
            ChannelType4.SparkThird.ordinal -> sparkThirdActions.toList()
            ChannelType4.CCT.ordinal -> cctActions.toList()
            else -> return null
        }
        if ( ctx?.onlyDynamic == true) {
            return actions.filter { it.isDynamic() }
        }
        // 直接返回列表
        return actions
    }

    fun addAction(action: GovernanceAction) {
        // The dispatcher is told about the action on each addAction call, before it is filed by
        // scope.
        GovernanceDispatcher.onActionRegister(action.getAction(), action.getModel())
        // An action with several scopes goes into each matching list; a scope listed twice adds it
        // twice, and unhandled scopes are ignored.
        action.getRules().forEach {
            when (it) {
                ActionScope.SPARK -> sparkActions.add(action)
                ActionScope.SPARK_THIRD -> sparkThirdActions.add(action)
                ActionScope.CCT -> cctActions.add(action)
                ActionScope.RAW -> rawActions.add(action)
                ActionScope.ALL -> {
                    rawActions.add(action)
                    sparkActions.add(action)
                    sparkThirdActions.add(action)
                    cctActions.add(action)
                }

                else -> {

                }
            }
        }
    }

    fun sortActions() {
        val comparator = GovernanceActionInterceptorComparator4()
        rawActions.sortDescendingWith(comparator)
        sparkActions.sortDescendingWith(comparator)
        sparkThirdActions.sortDescendingWith(comparator)
        cctActions.sortDescendingWith(comparator)

    }

    override fun create(cm: Operand): BlockResult? {
        val alog = super.create(cm)
        // If the context is not a WebRequest, the base result is returned without any report.
        val ctx = (cm as WebRequestOperand).context as? WebRequest ?: return alog
        val bu = alog?.result
        // A missing routerGovConfig or host ability skips only the callback, not the report.
        if (bu?.shouldIntercept == true) {
            val dmMessage = ctx.shutdownMessage
            if (!dmMessage.isNullOrEmpty()) {
                reportSparkPurePstp(ctx.url, ctx.uiType)
                val hostAbility = this.routerGovConfig?.routerGovHostAbility
                hostAbility?.onMessage(dmMessage)
            }
        }

        return alog
    }


    private fun reportSparkPurePstp(url: String, uiType: Int) {
        val json = JSONObject().apply {
            put("scene", "anti_deterioration")
            put("uiType", uiType)
            // 去掉 URL 的查询部分
            val index = url.indexOf('?')
            put("host", if (index != -1) url.substring(0, index) else url)
        }

        PerformanceMonitor4.reportEvent("pns_hybrid_dm_shutdown", json)
    }
}
