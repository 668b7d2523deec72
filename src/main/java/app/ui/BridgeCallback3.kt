/*
 * Handles the reply to one native bridge call made by NativeBridgeManager.runAction: it logs the
 * result and, in debug mode, adds an entry to the session's callbacks list. A request handler
 * registered under the bridge name can turn the result into a callback name, which goes with a
 * code/msg/data map to dispatchCallback so the node's callback chain can run. The result is then
 * passed to reportError.
 */
package app.ui

import android.view.View
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS124S1200000_16
import kotlin.jvm.internal.AwS125S1100000_16

/**
 * node is the action node after applyParams, parentNode the node as runAction received it, and
 * name the action type used as the bridge name.
 */
class BridgeCallback3(
    val view: View?,
    val node: ActionNode?,
    val parentNode: ActionNode,
    val bridge: NativeBridgeManager,
    val container: CardHost,
    val name: String,
) : BridgeResultCallback {
    override fun onResult(result: BridgeResult) {
        BridgeLogger.logWarn(AwS125S1100000_16(name, parentNode, 14))
        val renderer = bridge.renderer
        if (renderer != null) {
            val accumulator = renderer.getCallbacks()
            if (accumulator != null) {
                val nodeId = AwS124S1200000_16(node, name, result, 3)
                if (AnimationLogger.isDebugMode()) {
                    (accumulator.items as CopyOnWriteArrayList<Any?>).add(nodeId.invoke())
                }
            }
        }

        val handler = NativeBridgeManager.handlers.get(name)
        // With no handler registered for name, callbackName stays null and dispatchCallback runs
        // no chain.
        val callbackName = handler?.handle(result)
        if (node is ActionNodeImpl) {
            bridge.dispatchCallback(
                container,
                node,
                view,
                callbackName,
                mapOf(
                    "code" to result.code,
                    "msg" to result.msg,
                    "data" to (MapUtils.toMutableMap(result.data) ?: emptyMap<String, Any>())
                )
            )
        }

        // Runs for every result, success included, and whether or not a callback ran.
        bridge.reportError(
            result.code,
            result.msg,
            RuntimeKind.JSBRuntime,
            node?.nodeName ?: "",
            name
        )
    }
}
