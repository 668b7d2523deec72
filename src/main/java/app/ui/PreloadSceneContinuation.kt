/*
 * Runs a scene-configured preload. It waits for an optional delay, keeps the tasks whose type
 * PdpPreloadManager can resolve, then issues PRE_DECODE or PRE_CREATE preloads for Myna containers
 * on an IO coroutine, all reporting to one shared callback. run returns once that coroutine is
 * launched, not when the preloads finish.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.ECSeaPdpPreloadCardModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcSeaPdpPreloadSceneModel
import com.tiktok.myna.preload.MynaTemplatePreloadInfo
import kotlin.jvm.internal.AwS545S0100000_18
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreloadSceneContinuation(
    private val model: EcSeaPdpPreloadSceneModel,
    private val ability: AbilityHost,
    private val scope: PreloadScope,
    private val callback: PreloadCallback20,
) {
    suspend fun run() {
        TraceSection.begin("SeaPdpDynamicContainerPreloadUtil@4eb4.pdpPreloadDynamicContainer\$2\$1")
        // A null delay skips the wait. Otherwise the caller suspends before any task is read.
        model.delay?.let { delay(it) }
        // Null or empty tasks skip all preload work, and only the trace section is closed.
        model.tasks?.takeIf { it.isNotEmpty() }
            ?.let { prepareExecute ->
                PaymentLogger2.register(AwS545S0100000_18(scope, 3004))
                // Any task whose type resolves to null is dropped. The resolved pair supplies the
                // last two card fields.
                val executeList = prepareExecute.mapNotNull { item ->
                    PdpPreloadManager.resolve(ability, item.type)?.let {
                        ECSeaPdpPreloadCardModel(item.type, item.action, item.count, it.first, it.second)
                    }
                }
                // GlobalScope is not tied to the caller, so cancelling run's coroutine does not
                // stop the preloads already launched.
                GlobalScope.launch(Dispatchers2.io) {
                    TraceSection.begin("SeaPdpDynamicContainerPreloadUtil@4eb4.executePreload\$3")
                    executeList.forEach {
                        // Actions other than PRE_DECODE and PRE_CREATE, and containers other than
                        // Myna, are skipped silently.
                        if (it.action == PreloadType3.PRE_DECODE.value) {
                            if (it.containerType == ContainerType7.MYNA.value) {
                                // A null count is sent as 0.
                                val preloadInfo = MynaTemplatePreloadInfo(
                                    it.type,
                                    it.schema,
                                    it.count ?: 0,
                                )
                                PdpPreloadManager.preload(PreloadType3.PRE_DECODE, preloadInfo, callback)
                            }
                        } else if (it.action == PreloadType3.PRE_CREATE.value) {
                            if (it.containerType == ContainerType7.MYNA.value) {
                                val preloadInfo = MynaTemplatePreloadInfo(
                                    it.type,
                                    it.schema,
                                    it.count ?: 0,
                                )
                                PdpPreloadManager.preload(PreloadType3.PRE_CREATE, preloadInfo, callback)
                            }
                        }
                    }
                    // This section ends on the IO coroutine after every card is handled, apart
                    // from the outer section closed below.
                    TraceSection.end("SeaPdpDynamicContainerPreloadUtil@4eb4.executePreload\$3")
                }
            }
        TraceSection.end("SeaPdpDynamicContainerPreloadUtil@4eb4.pdpPreloadDynamicContainer\$2\$1")
    }
}
