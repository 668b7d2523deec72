/*
 * Fetches remote config for a single scene type and scene through StrategyPlatformImpl, tagging
 * the request "auto_retry", and finishes with Unit. invokeSuspend is a state machine driven by
 * label. State 0 starts the fetch and may suspend, and state 1 resumes after it. invoke builds a
 * fresh instance through create and runs it from state 0.
 */
package app.ui

import java.util.Collections
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import sio.BaseContinuation

// 自动重试拉取策略配置
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.strategy.StrategyPlatformManager\$getCommonConfig\$1\$1", f = "StrategyPlatformManager.kt", l = [460], m = "invokeSuspend")
class CommonConfigRetryLambda(
    private val sceneType: SceneType,
    private val scene: String,
    flowCollector: Continuation<Any?>?
) : SuspendLambda(2, flowCollector), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Resume point for invokeSuspend: 0 before the fetch starts and 1 after it; any other value
     * throws IllegalStateException.
     */
    var label: Int = 0;

    override fun invokeSuspend(flowCollectorImpl: Any?): Any? {
        TraceSection.begin("StrategyPlatformManager@54c7.getCommonConfig\$1\$1")
        val coroutineSuspended=  coroutineSuspended()
        var result = flowCollectorImpl
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val f =StrategyPlatformImpl
                // Set before the call so that, if the fetch suspends and this object is resumed
                // later, invokeSuspend goes to state 1 instead of fetching again.
                this.label = 1
                result = f.fetchRemoteConfig(Collections.singletonList(sceneType), scene,"auto_retry" ,this)
                if (result == coroutineSuspended) {
                    // Every return path closes the trace section opened at the start, the
                    // suspended path included.
                    TraceSection.end("StrategyPlatformManager@54c7.getCommonConfig\$1\$1")
                    return coroutineSuspended
                }
            }

            // On resume, the fetch's outcome arrives as the argument; a failure is rethrown here,
            // otherwise the value is dropped and Unit is returned.
            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        TraceSection.end("StrategyPlatformManager@54c7.getCommonConfig\$1\$1")
        return Unit
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as BaseContinuation).invokeSuspend(kotlin.Unit)
    }

    override fun create(any: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return CommonConfigRetryLambda(sceneType, scene, continuation as Continuation<Any?>) as Continuation<Unit>
    }

}
