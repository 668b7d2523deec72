/*
 * Writes or deletes one entry of the node-scoped data center, in the inner map keyed by the
 * handler's node id; the receiver is unused.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Stores args[1] under the key args[0] in the node-scoped data center of the handler's node.
 */
class InjectDataCenterFunction7 (private val engine: CepEngine, private val handler: ExpressionNodeHandler) : suspend (Any?, List<Any?>?) -> Unit {
    override suspend fun invoke(receiver: Any?, args: List<Any?>?) {
        TraceSection.begin("ExpressionNode@8dd8.injectDataCenterFunction$7")
        val dataCenter = engine.dataCenter()
        val key = "${ListProtector.get(args, 0)}"
        val value = ListProtector.get(args, 1)
        // A null value removes the key; any other value replaces what was stored under it.
        updateNested(dataCenter.nodeDataCenter.store, handler.nodeId) { inner ->
            if (value == null) inner.remove(key) else inner.put(key, value)
        }
        TraceSection.end("ExpressionNode@8dd8.injectDataCenterFunction$7")
    }


}
