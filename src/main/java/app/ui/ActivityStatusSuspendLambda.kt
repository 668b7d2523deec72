/*
 * Refreshes the active-status tab of the loader's view model, inside a trace section. With
 * load-more enabled it refreshes that one module. Otherwise it refreshes a one-element module list
 * and then runs ScrollToTopContinuation on the main dispatcher.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import java.util.Collections

internal class ActivityStatusSuspendLambda(private val module: ActiveContactsLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.beginSection("SkylightActivityStatusModule@7da9.activityStatusClient\$2\$1\$1\$onActivityStatusUpdate\$2")
        
        if (SkylightLoadMoreConfigHolder.isLoadMoreEnabled()) {
            module.viewModel.refreshModule(InboxTabType.ACTIVE_STATUS)
        } else {
            module.viewModel.refreshModules(Collections.singletonList(InboxTabType.ACTIVE_STATUS))
            // Runs only in the non-load-more branch, after the refresh has been requested.
            CoroutineLauncher6.withContext(
                Dispatchers5.main,
                ScrollToTopContinuation(module, null)
            )
        }
        
        TraceLogger.endSection("SkylightActivityStatusModule@7da9.activityStatusClient\$2\$1\$1\$onActivityStatusUpdate\$2")
    }
}
