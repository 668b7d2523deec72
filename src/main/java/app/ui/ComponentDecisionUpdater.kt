/*
 * Builds or updates one component node per module protocol of the component config, and records
 * trace stages for each node along the way. The invoke method first gives each protocol a fresh
 * set of four stage states and stores that map on the config. It then runs a NodeTaskSplitter over
 * all protocols on the config's pool and walks each returned protocol and layout-state pair. For
 * each pair it finds or creates the node, sets its visibility and status, and fills in the enable
 * stage. A final pass records prep-stage traces for protocols that have no container entry in the
 * priority data.
 */
package app.ui

class ComponentDecisionUpdater(
    private val store: FcpPolicyConfig
) : (FcpPolicyState) -> FcpPolicyState {
    override operator fun invoke(state: FcpPolicyState): FcpPolicyState {
        // A state without a component config is returned untouched, and none of the steps below
        // run.
        val config = state.componentConfig ?: return state

        // 初始化 states map，以模块协议作 key
        val states = config.nodeManager.protocolMap().values.toList().associateWith {
            // Each protocol gets its own four stage objects: init, prepare, mount and enable, as
            // read by the trace pass at the end. The same map is read again after the parallel
            // pass, so the stage results written during the pass are the ones traced.
            ComponentState3(
                FcpTracePrepStageState(
                    FcpTraceStageState(),
                    FcpTraceStageState(),
                    FcpTraceStageState(),
                    FcpTraceStageState()
                )
            )
        }
        // The map is stored on the config before the pool runs.
        config.componentStates = states

        // 并行遍历模块，在 NodeTaskSplitter 中处理决策
        config.pool.invoke(
            NodeTaskSplitter(
                config,
                config.nodeManager.protocolMap().values.toList(),
                store
            )
        ).forEach { (nodeProtocol, layoutState) ->
            val protocol = nodeProtocol.protocol()
            // This is null only when the returned protocol is not a key of the states map. In that
            // case the stage updates below are skipped.
            val prepStage = states[nodeProtocol]?.prepStage
            val containerKey = protocol.nodeKey()
            // Protocols without a usable node key produce no node and no status change.
            if (containerKey.isNullOrEmpty()) return@forEach

            var node = config.nodeManager.findNode(containerKey)
            // Nodes already known to the node manager are reused as they are. Only new nodes are
            // configured from the priority data.
            if (node == null) {
                val newNode = ComponentNode2(containerKey)
                val priorityData = config.priorityData()
                if (priorityData != null) {
                    val nodeKey = newNode.nodeKey
                    priorityData.containerMap?.get(nodeKey)?.let { componentContainerData ->
                        val matchedContainerKey = componentContainerData.matchedContainerKey
                        // The type is derived only once and written back onto the shared container
                        // data, so later nodes with the same key reuse it. The first matching
                        // branch wins. For example, "info_bar" becomes "m_n_area" when
                        // showLimitStrategy is 1 and "n_1" for any other value.
                        if (componentContainerData.type.isEmpty()) {
                            val key = componentContainerData.containerKey
                            componentContainerData.type = when {
                                ComponentPriorityConfig.bottomBannerTags.contains(key) -> "n_1"
                                ComponentPriorityConfig.flatContainerNames.contains(key) -> "m_n_area"
                                key == "interaction_root_container" -> "m_n_global"
                                key == "info_bar" -> {
                                    when (componentContainerData.showLimitStrategy) {
                                        1 -> "m_n_area"
                                        else -> "n_1"
                                    }
                                }
                                TagRegistry.getCameraHelper().whiteList().n1ContainerKeys.contains(
                                    key
                                ) -> "n_1"
                                TagRegistry.getCameraHelper().whiteList().mnAreaContainerKeys.contains(
                                    key
                                ) -> "m_n_area"
                                // 其他均为默认
                                else -> "default"
                            }
                        }
                        val type = componentContainerData.type
                        val isStandardizedNode = componentContainerData.isStandardizedNode
                        val containerKey2 = componentContainerData.containerKey
                        val showLimit = componentContainerData.showLimit
                        val showLimitStrategy = componentContainerData.showLimitStrategy
                        // A non-null needsContention function on the config overrides the
                        // per-container value. Without it, a missing per-container value defaults
                        // to true.
                        val keepLastCompetitionRes = config.needsContention?.invoke()
                            ?: (componentContainerData.keepLastCompetitionRes ?: true)
                        val rule = FcpPolicyRule(
                            showLimit,
                            showLimitStrategy,
                            containerKey2,
                            componentType = type,
                            isStandardized = isStandardizedNode,
                            keepLastCompetitionRes = keepLastCompetitionRes
                        )
                        newNode.nodeRef = NodeRef(
                            matchedContainerKey = matchedContainerKey,
                            policyRule = rule
                        )
                    }
                    // A global-component entry replaces any nodeRef set just above. The new
                    // nodeRef carries only matchedContainerKey and no policy rule.
                    priorityData.globalComponentMap?.get(nodeKey)?.let {
                        val matchedContainerKey = it.matchedContainerKey
                        newNode.nodeRef = NodeRef(
                            matchedContainerKey = matchedContainerKey
                        )
                    }
                }
                newNode.protocol = protocol
                node = newNode
            }

            // For example, a node with a nodeRef whose key is missing from priorityList gets
            // result false.
            prepStage?.enableStage?.let { enableStage ->
                // 仅当节点已匹配配置且位于优先级列表中时视为启用
                enableStage.result = node.nodeRef != null &&
                    config.priorityData()?.priorityList?.contains(node.nodeKey) == true
                enableStage.reason = FcpTraceStateReason(reason = "check enable")
            }

            val map = config.nodeManager
            // Only keys not yet in the snapshot are added, so an existing entry is never
            // overwritten.
            if (!(containerKey.isEmpty() || map.snapshot().contains(containerKey))) {
                map.snapshot()[containerKey] = node
            }

            val isNeedContention = layoutState.isNeedContention
            // Status is recomputed only for a node still "inited" or whose visibility differs from
            // the layout's contention flag. Otherwise the previous status stands.
            if (node.status == "inited" || node.visible != isNeedContention) {
                node.visible = isNeedContention
                if (node.visible) {
                    node.status = "added"
                    if (node.nodeKey == config.rootKey) {
                        node.status = "added"
                    } else if (!ContainerKeyUtils.isValidKey(node.nodeRef?.matchedContainerKey)) {
                        node.status = "removed"
                        node.needsRefresh = false
                    } else {
                        node.status = "added"
                    }
                } else {
                    // A hidden node is always removed and excluded from refresh.
                    node.status = "removed"
                    node.needsRefresh = false
                }
            }

            ModifyFcpNodeLogLambda(protocol, node, layoutState)
            LongPressMapUtils.refresh()
        }

        // 处理未父容器的组件链路信息
        states.forEach {
            val nodeProtocol = it.key
            val prepStage = it.value.prepStage
            val contanierId = nodeProtocol.protocol().nodeKey()
            config.nodeManager.findNode(contanierId)
            // Tracing covers protocols with no containerMap entry that are either standardized or
            // passed the init stage. A null key is traced as "unknown_key".
            val shouldTrace = config.priorityData()?.containerMap?.get(contanierId) == null
                    && (nodeProtocol.isStandardized() || prepStage.initStage?.result == true)
            if (shouldTrace) {
                TraceRecorderHolder.traceRecorder.value?.recordPrepStages(
                    config.traceRegistry,
                    contanierId ?: "unknown_key",
                    if (nodeProtocol.isStandardized()) "STANDARD" else "NORMAL",
                    prepStage.initStage,
                    prepStage.prepareStage,
                    prepStage.mountStage,
                    prepStage.enableStage
                )
            }
        }
        // All work is done by mutating the config and its nodes, so the same state instance goes
        // back to the caller.
        return state
    }
}
