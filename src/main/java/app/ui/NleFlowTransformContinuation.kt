/*
 * Adapts an upstream flow of untyped values into a flow of AutoCutNleResult. Each upstream value
 * goes to NleResultHandler.handle together with the downstream collector and the shared
 * NleFlowState. The handler decides what, if anything, to emit. A trace section wraps the whole
 * collection.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Flow<Any?>.transform(
    mediaList: List<MetaExt>,
    creativeInfo: CreativeInfo,
    monitor: AutoCutMonitor?,
    nleListener: AutoCutNleListener?,
    lifecycleOwner: LifecycleOwner,
    state: NleFlowState
): Flow<AutoCutNleResult> = flow {
    TraceSection.begin("AutoCutHelper@27e4.requestNLEModelAsFlow\$1\$invokeSuspend\$\$inlined\$transform\$1")
    val downstream = this
    // this@transform is the upstream flow; inside the lambda, downstream holds the builder's
    // collector.
    this@transform.collect { value ->
        NleResultHandler.handle(
            downstream,
            value,
            mediaList,
            creativeInfo,
            monitor,
            nleListener,
            lifecycleOwner,
            state
        )
    }
    TraceSection.end("AutoCutHelper@27e4.requestNLEModelAsFlow\$1\$invokeSuspend\$\$inlined\$transform\$1")
}
