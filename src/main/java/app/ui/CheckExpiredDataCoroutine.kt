/*
 * Coroutine body that asks the assem's interact-module view model to preload its data with the
 * timeout-auto-refresh state and a timeout-refresh tag, inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLiveInteractModuleAssem
import kotlinx.coroutines.CoroutineScope

class CheckExpiredDataCoroutine(private val assem: MultiTopLiveInteractModuleAssem) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceSection.begin("MultiTopLiveInteractModuleAssem@d8c7.checkDataIfExpireWhenFirstEnter$1")
        val interactModuleVM = assem.getInteractModuleVM()
        interactModuleVM.preloadInteractModuleData(
            SkylightState.TIMEOUT_AUTO_REFRESH,
            "top_module_ui_timeout_refresh"
        )
        // The section closes only after the suspending preload returns, so the span covers the
        // whole request.
        TraceSection.end("MultiTopLiveInteractModuleAssem@d8c7.checkDataIfExpireWhenFirstEnter$1")
    }
}
