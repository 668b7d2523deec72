/*
 * Collects the flow through a FlowCollectorAdapter2 bound to this holder and the fragment. The
 * call suspends until the flow completes, so the trace ends only afterwards.
 */
package app.ui

import Y.FlowCollectorAdapter2
import com.bytedance.effectcreatormobile.infrastructure.ui.widgets.creator.fragment.CommonFetchFragment

suspend fun CoroutineContextHolder.ObserverCollectJob(flow: FlowSource3<Any?>,fragment:CommonFetchFragment){
    TraceLogger.begin("CommonFetchFragment@b064.initObserver\$\$inlined\$launchAndCollectIn\$default\$1\$1")

    flow.collect(FlowCollectorAdapter2(this,fragment,2))
    TraceLogger.end("CommonFetchFragment@b064.initObserver\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
