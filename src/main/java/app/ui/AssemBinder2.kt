/*
 * Builds a factory lambda that ignores its argument and creates a fresh AssemBindingConfig on
 * every call, applying block to it. A DEFERRED config also gets its root view resolved from the
 * supervisor's container and is registered in pendingConfigs under its assem type.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUIAssem

/**
 * 创建 [AssemBindingConfig] 的回调：先执行 [block]，
 * 当 priorityLevel == DEFERRED 时，按 rootView 或 contentViewId 查找根视图，
 * 并将配置登记到该 assem 的 supervisor 中。
 */
fun Assembler.someAssemExtension(
    assem: ReusedUIAssem<*>,
    block: AssemBindingConfig.() -> Unit
): (Any?) -> AssemBindingConfig = {
    val config = AssemBindingConfig()
    config.block()
    if (config.priorityLevel == PriorityLevel.DEFERRED) {
        val assemType = config.resolveAssemType()
        val supervisor = getSupervisor(assem)
        if (supervisor != null) {
            val root = supervisor.containerView
            // The lookup runs only when no root view was set and contentViewId is non-zero; a
            // failed findViewById leaves rootView null.
            if (root != null && config.rootView == null && config.contentViewId != 0) {
                root.findViewById<View>(config.contentViewId)?.let { config.rootView = it }
            }
            supervisor.pendingConfigs.put(assemType, config)
        }
    }
    config
}
