package app.ui

import java.util.concurrent.Callable
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS175S0000000_1

class FcpPolicyTask<V>(
    private val container: FcpRootContainer,
    store: Store,
    private val nodeFactory: Function1<FcpRootConfig, PolicyResult>,
    private val componentConfig: FcpRootConfig,
    key: String,
    private val config: FcpPolicyConfig
) : Callable<Unit> {

    override fun call() {
        TraceLogger.begin("FcpRootContainer@8000.doExecuteFcpPolicy$5")
        val rootKey = container.getRootKey()
        if (rootKey != null && rootKey in NodeFilterRegistry.getAllowedKeys()) {
            for (task in container.collectTasks(nodeFactory.invoke(componentConfig))) {
                container.getRootConfig()?.getNodeManager()?.putModifier(task.getComponent().getNodeKey(), task)
            }
        }
        AFwS175S0000000_1.`get$arr$`(307)
        FcpDebugLog.log()
        container.actionHandler(config)
        TraceLogger.end("FcpRootContainer@8000.doExecuteFcpPolicy$5")
    }
}
