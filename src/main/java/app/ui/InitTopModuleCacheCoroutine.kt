/*
 * Coroutine body that triggers the interact-module data preload with the INIT state and a landing
 * tag, inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.toplive.assem.multi.MultiTopLiveInteractModuleAssem
import kotlinx.coroutines.CoroutineScope

class InitTopModuleCacheCoroutine(private val assem: MultiTopLiveInteractModuleAssem) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        TraceSection.begin("MultiTopLiveInteractModuleAssem@d8c7.initTopModuleAssemWithCache$1")
        val interactModuleVM = assem.getInteractModuleVM()
        // Only the state and tag arguments set this call apart from the timeout refresh path.
        interactModuleVM.preloadInteractModuleData(
            SkylightState.INIT,
            "top_module_ui_landing"
        )
        TraceSection.end("MultiTopLiveInteractModuleAssem@d8c7.initTopModuleAssemWithCache$1")
    }
}
