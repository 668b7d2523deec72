/*
 * Sends one policy run into the host's store, choosing the steps from the config's priority
 * marker. A second-priority config dispatches a modify-node action, then a modify-tree action,
 * then an execute-policy action, each bracketed by start and end logs. A first-priority config
 * dispatches a single recover-policy action. Every dispatch goes to the redux store when
 * SettingsHolder.isEnabled() is true and to the legacy store otherwise, under the same action
 * name. FcpRootContainer.executePolicy invokes this on its synchronous path when the execution
 * stage moves from 1 to 2.
 */
package app.ui

import kotlin.jvm.internal.AwS74S0100100_11

class FcpActionHandler(
    @JvmField val host: FcpRootContainer
) : Function1<FcpPolicyConfig, Unit> {
    override operator fun invoke(config: FcpPolicyConfig) {
        // A marker matching neither branch dispatches and logs nothing.
        when (config.priorityMarker) {
            is SecondPriorityMarker -> {
                val root = host
                // Before initPolicies has set a container, the whole modify phase is skipped,
                // including its logs.
                root.container?.let { store ->
                    val startTime = System.currentTimeMillis()
                    ModifyNodeStartLog(startTime, root)
                    FcpLogger.log()
                    // The flag is read again for each dispatch rather than once per invocation.
                    if (SettingsHolder.isEnabled()) {
                        store.reduxStore?.let {
                            it.dispatcher().invoke(ActionWithPayload("fcp_modify_node_action", config))
                        }
                    } else {
                        store.legacyStore?.let {
                            it.dispatcher().invoke(ActionWithoutPayload("fcp_modify_node_action", config))
                        }
                    }
                    // The tree action is dispatched only after the node action returns, and
                    // carries a null payload.
                    val treeStartTime = System.currentTimeMillis()
                    ModifyTreeStartLog(treeStartTime, root)
                    FcpLogger.log()
                    if (SettingsHolder.isEnabled()) {
                        store.reduxStore?.let {
                            it.dispatcher().invoke(ActionWithPayload("fcp_modify_tree_action", null))
                        }
                    } else {
                        store.legacyStore?.let {
                            it.dispatcher().invoke(ActionWithoutPayload("fcp_modify_tree_action", null))
                        }
                    }
                    val treeEndTime = System.currentTimeMillis()
                    // The tree duration is endTime minus treeStartTime, so it covers only the tree
                    // dispatch, while the end log below spans both modify actions.
                    ModifyTreeEndLog(treeEndTime, root, treeStartTime)
                    FcpLogger.log()
                    val endTime = System.currentTimeMillis()
                    ModifyEndLog(endTime, root, startTime)
                    FcpLogger.log()
                }
                val policyHost = host
                // The container is re-read, so policy execution is also skipped when it is null.
                val container = policyHost.container
                if (container != null) {
                    val startTime = System.currentTimeMillis()
                    ExecutePolicyStartLog(startTime, policyHost)
                    FcpLogger.log()
                    // The trace section wraps only the dispatch, leaving the surrounding logging
                    // out of its timing.
                    TraceSession.getInstance().beginSection("FcpRootContainer\$doExecuteFcpPolicy\$3:call", true)
                    if (SettingsHolder.isEnabled()) {
                        container.reduxStore?.let {
                            it.dispatcher().invoke(ActionWithPayload("fcp_execute_policy_action", config))
                        }
                    } else {
                        container.legacyStore?.let {
                            it.dispatcher().invoke(ActionWithoutPayload("fcp_execute_policy_action", config))
                        }
                    }
                    TraceSession.getInstance().endSection("FcpRootContainer\$doExecuteFcpPolicy\$3:call")
                    val endTime = System.currentTimeMillis()
                    ExecutePolicyEndLog(endTime, policyHost, startTime)
                    FcpLogger.log()
                }
            }
            is FirstPriorityMarker -> {
                val root = host
                val startTime = System.currentTimeMillis()
                AwS74S0100100_11(startTime, root, 2)
                FcpLogger.log()
                // Unlike the second-priority branch, the start and end logs here are written even
                // when no container exists.
                root.container?.let { store ->
                    if (SettingsHolder.isEnabled()) {
                        store.reduxStore?.let {
                            it.dispatcher().invoke(ActionWithPayload("fcp_recover_policy_action", config))
                        }
                    } else {
                        store.legacyStore?.let {
                            it.dispatcher().invoke(ActionWithoutPayload("fcp_recover_policy_action", config))
                        }
                    }
                }
                val endTime = System.currentTimeMillis()
                AwS74S0100100_11(endTime, root, 3)
                FcpLogger.log()
            }
        }
    }
}
