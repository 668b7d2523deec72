/*
 * Runs the side effects for a newly entered SDK state. A waiting state launches a delayed init job
 * on the manager's scope and stores it in manager.job. A finished state cancels that job,
 * registers the manager with several services and channels, and moves to a refresh-done state. A
 * refreshing state passes its url and params to refreshSDK, and other states do nothing.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.im.core.service.IMCoreProxyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.IAwemeImManager
import kotlinx.coroutines.launch

class MainSafeStateCoroutine(
    private val manager: MainSafeSDKManager,
    private val state: app.ui.SdkState,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("MainSafeSDKManager@313d.state\$1")
        val d = state
        when (d) {
            is WaitingState -> {
                // Storing the job lets the finished branch cancel a delayed init that is still
                // pending.
                manager.job = manager.scope.launch { DelayedInitCoroutine(d.delay, manager).invokeSuspend() }
            }
            is FinishedState -> {
                // This is the time in milliseconds since the module started, measured on the
                // elapsed-realtime clock and logged as setup timing.
                val moduleLiveDuration = SystemClock.elapsedRealtime() - IMCoreProxyService.moduleStartTime
                ConfigInitializer.getLogger().i("MainSafeSDKManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setUp: moduleLiveDuration-").append(moduleLiveDuration).append("ms")))
                manager.job?.cancel()
                ConfigInitializer.getSdk().portraitManager
                pluggableSpiForReal(IAwemeImManager::class.java)?.onSdkSetUp()
                ConfigInitializer.ensureInitialized()
                ConfigRegistry.register(manager)
                ConfigInitializer.ensureInitialized()
                IMServiceProvider.getService().observe(ColorLazyLambda(manager, 1603))
                val wsLegacy = manager.host.settings
                wsLegacy.register(manager.network)
                WsChannel2.register(manager)
                ConfigInitializer.createSdk(manager.config).collector()
                // This transition is reached only after every registration above has finished
                // without throwing.
                manager.transitionTo(RefreshDoneAction(null, 3))
            }
            is RefreshingSdkState -> {
                manager.refreshSDK(d.url, d.params)
            }
            else -> {}
        }
        TraceLogger.end("MainSafeSDKManager@313d.state\$1")
        return
    }
}
