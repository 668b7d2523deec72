/*
 * Runs doLoad in the view model scope's context combined with the page dispatcher. An IgnoredState
 * result ends the call. Otherwise handleState receives the result only if state() returns true,
 * and onLoaded is given that same result.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel

suspend fun AssemSingleListViewModel<*>.loadPageSuspend(
    loadType: LoadType,
    state: suspend () -> Boolean,
    exceptionMapper: ThreeArgCallback,
    afterLoaded: Function2<*, *, *>,
    doLoad: Function1<*, *>,
    onLoaded: Function1<Any?, *>
) {
    TraceLogger.begin("AssemSingleListViewModel@7ba5.loadPage\$2")
    val combinedContext = assemVMScope.coroutineContext.plus(CoroutineDispatchers.pageDispatcher)
    val launcher = SingleListPageValueCoroutine(doLoad, null)
    val result = CoroutineLauncher6.runInContext(combinedContext, launcher) as CoroutineState<*>
    // An ignored result is neither handled nor reported
    if (result is IgnoredState) {
        TraceLogger.end("AssemSingleListViewModel@7ba5.loadPage\$2")
        return
    }
    // state() is checked only after the load completes, so a load that finishes once state()
    // returns false is dropped without reaching handleState.
    if (state()) {
        this.handleState(
            loadType,
            result,
            exceptionMapper,
            afterLoaded,
            { onLoaded(result) }
        )
    }
    TraceLogger.end("AssemSingleListViewModel@7ba5.loadPage\$2")
}
