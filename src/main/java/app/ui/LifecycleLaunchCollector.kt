/*
 * Collects the flow into a CollectorDispatcher built from the block and 34; the scope argument is
 * unused, and the end trace runs only once collection returns.
 */
package app.ui

import Y.CollectorDispatcher
import kotlin.jvm.functions.Function1

class LifecycleLaunchCollector(
    private val block: Function1<Any?, Unit>,
    private val flow: FlowSource3<Any?>,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("LifeCycleOwnerCoroutineHelperKt@d955.launchWithLifecycleScope\$1")
        flow.collect(CollectorDispatcher(block, 34))
        TraceLogger.end("LifeCycleOwnerCoroutineHelperKt@d955.launchWithLifecycleScope\$1")
    }
}
