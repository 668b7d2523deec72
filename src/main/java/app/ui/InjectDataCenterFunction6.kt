/*
 * Writes or deletes one entry of the strategy-scoped data center. The receiver is ignored, the
 * strategy is found from the handler's node id, and tracing brackets the update.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Stores args[1] under the key args[0] in the strategy-scoped data center of the handler's strategy.
 */
class InjectDataCenterFunction6 (private val engine: CepEngine, private val handler: ExpressionNodeHandler) : suspend (Any?, List<Any?>?) -> Unit {
    override suspend fun invoke(receiver: Any?, args: List<Any?>?) {
        TraceSection.begin("ExpressionNode@8dd8.injectDataCenterFunction$6")
        val dataCenter = engine.dataCenter()
        val strategyId = engine.strategyIdOf(handler.nodeId)
        // The string template turns a null first argument into the key "null".
        val key = "${ListProtector.get(args, 0)}"
        val value = ListProtector.get(args, 1)
        // A null value removes the key instead of storing null, so a later read finds no entry.
        updateNested(dataCenter.strategyDataCenter.store, strategyId) { inner ->
            if (value == null) inner.remove(key) else inner.put(key, value)
        }
        TraceSection.end("ExpressionNode@8dd8.injectDataCenterFunction$6")
    }


}
