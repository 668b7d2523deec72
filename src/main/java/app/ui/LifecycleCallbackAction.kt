/*
 * Wraps the callback in a Runnable and hands it to the registry's assem through runWithLifecycle.
 */
package app.ui

import com.bytedance.als.extensions.runWithLifecycle

class LifecycleCallbackAction(
    val registry: PdpHeaderItemRegistry,
    val callback: (() -> Unit)
) : LifecycleAction() {
    override fun run() {
        val runnable = Runnable { callback.invoke() }
        registry.assem.runWithLifecycle(runnable)
    }
}
