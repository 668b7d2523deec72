/*
 * Applies a visibility decision to a trigger node's assem holder as a callback, and when visible,
 * queues FCP execution for that node.
 */
package app.ui

class FcpPrepareLambda(val stage: TriggerNodeChecker, val visible: Boolean, val registry: FcpNodeRegistry, val trace: ComponentConfig4) : () -> Unit {
    override fun invoke() {
        val tgtAssemBroadcastReceiver = stage
        val isVisible = visible
        val scheduler = registry
        val c = trace
        tgtAssemBroadcastReceiver.assemHolder.assem?.logAwemeId()
        { "dispatch gate ${tgtAssemBroadcastReceiver.assemHolder} -> $isVisible" }
        DisposableManager.checkPool()
        tgtAssemBroadcastReceiver.assemHolder.dispatchGate = isVisible
        // The gate is written for both values. Only the visible case queues executeFcp through
        // runWhenVisible, using the captured registry and trace config.
        if (isVisible) {
            tgtAssemBroadcastReceiver.assemHolder.runWhenVisible { FcpNodeExecutor.executeFcp(scheduler, tgtAssemBroadcastReceiver.protocol, c, tgtAssemBroadcastReceiver.config) }
        }
    }
}
