/*
 * Base for a scenario strategy. matches decides whether it applies to the given params, and
 * handlerFactory supplies the context that AdaptionManager uses to build handlers. runNodes chains
 * those handlers so that each one receives the previous one's result. Each instance owns a
 * default-dispatcher scope and an IO scope, and its log hooks forward to AdaptionTracer, tagged
 * with the STRATEGY node type and the strategy's name.
 */
package app.ui

import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionParams
import com.ss.android.ugc.aweme.videoadaption.adaptionparams.VideoAdaptionResult

abstract class AdaptionStrategy
    : AdaptionNode2 {

    final override val nodeType: NodeType = NodeType.STRATEGY

    abstract val handlerFactory: VideoAdaptionContext

    val scope = CoroutineScopeFactory.create(CoroutineDispatchers.defaultDispatcher)

    val ioScope = CoroutineScopeFactory.create(IoDispatcher.dispatcher)

    // Defaults to false; AdaptionManager splits work into a synchronous first node and a
    // background remainder only when this is true and there are at least two handlers.
    open fun isAsync(): Boolean = false

    abstract fun matches(params: VideoAdaptionParams): Boolean

    // The returns inside the inline fold exit runNodes itself, so the first null from a node ends
    // the chain. Example: with nodes A, B and C, if A yields r1 and B yields null, the result is
    // r1 and C never runs. If the incoming result is null and A yields null, the result is null.
    // An empty list returns lastResult unchanged.
    fun runNodes(nodes: List<VideoAdaptionNodeBase>, params: VideoAdaptionParams, lastResult: VideoAdaptionResult?): VideoAdaptionResult? {
        return nodes.fold(lastResult) { result, node ->
            if (!AdaptionLogger.logDisabled) {
                logInfo({ "adaption node {${node.name}} start" }, params, result)
            }
            val newResult = node.adapt(params, result)
            when {
                result == null && newResult == null -> {
                    logVerbose({ "adaption node return null adaption result, adaption stopped" }, params, null)
                    return null
                }

                result != null && newResult == null -> {
                    if (!AdaptionLogger.logDisabled) {
                        logDebug({ "adaption node return null adaption result, keep last adaption result" }, null, result)
                    }
                    return result
                }

                else -> {
                    if (!AdaptionLogger.logDisabled) {
                        logInfo({ "adaption node finished" }, null, newResult)
                    }
                    newResult
                }
            }
        }
    }

    // These overrides are final, so every subclass reports through the same AdaptionTracer entry
    // points.
    final override fun logInfo(msg: () -> String, settings: SerializableSettingsMarker?, extras: SerializableExtrasMarker?) {
        AdaptionTracer.logDebug(this, msg, settings, extras)
    }

    final override fun traceEvent(metrics: SerializableMetricsMarker?, settings: SerializableSettingsMarker?, extras: SerializableExtrasMarker?, msg: () -> Any?) {
        AdaptionTracer.traceDebugEvent(this, metrics, settings, extras, msg)
    }

    final override fun logWarning(metrics: SerializableMetricsMarker?, settings: SerializableSettingsMarker?, extras: SerializableExtrasMarker?, msg: () -> Any?) {
        AdaptionTracer.traceEnd(this, metrics, settings, extras, msg)
    }

    final override fun logDebug(msg: () -> String, settings: SerializableSettingsMarker?, extras: SerializableExtrasMarker?) {
        AdaptionTracer.logInfo(this, msg, settings, extras)
    }

    final override fun trackEvent(metrics: SerializableMetricsMarker?, settings: SerializableSettingsMarker?, extras: SerializableExtrasMarker?, msg: () -> Any?) {
        AdaptionTracer.traceContinue(this, metrics, settings, extras, msg)
    }

    final override fun logVerbose(msg: () -> String, settings: SerializableSettingsMarker?, extras: SerializableExtrasMarker?) {
        AdaptionTracer.logError(this, msg, settings, extras)
    }
}
