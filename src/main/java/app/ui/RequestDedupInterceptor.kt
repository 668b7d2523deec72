package app.ui

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS204S0000000_25

object RequestDedupInterceptor : ScopeListener4 {
    val instanceDelegate: LazyValue7<ConcurrentHashMap<String, Set<String?>>> =
        LazyFactory2.create(AFwS204S0000000_25.`get$arr$`(614))

    fun tracker(): ConcurrentHashMap<String, Set<String?>> {
        return instanceDelegate.value
    }

    override fun onScopeEnter(blockConfig: BlockConfigs) {
        tracker().remove(blockConfig.distinctStr)
    }

    override fun onScopeExit(blockConfig: BlockConfigs) {
    }

    // Only the first config is checked: 2 when the callee was already seen for its key, else the callee is recorded and 1 is returned.
    override fun checkBlock(blockConfig: BlockConfigs, caller: String?, callee: String?): BlockDecision {
        for (config in blockConfig.configs) {
            if (!config.enabled) {
                return BlockDecision(1, null)
            }
            if (!tracker().containsKey(blockConfig.distinctStr)) {
                tracker().putIfAbsent(blockConfig.distinctStr, EmptySet.INSTANCE)
            }
            val callees = tracker().get(blockConfig.distinctStr)
            if (callees != null) {
                if (callees.contains(callee)) {
                    return BlockDecision(2, config)
                }
                val currentMap = tracker()
                val str = blockConfig.distinctStr
                val set = tracker().get(blockConfig.distinctStr)
                currentMap[str] = if (set != null) {
                    SetUtils.add(callee, set)
                } else {
                    Collections.singleton(callee)
                }
                return BlockDecision(1, config)
            }
            return BlockDecision(1, config)
        }
        return BlockDecision(1, null)
    }
}
