/*
 * Manages one shared chat client whose lifetime follows the set of page scenes using it.
 * Registering a scene cancels any pending shutdown and sets up the global container once. The
 * first scene also requests login and connects the websocket on success. Unregistering the last
 * scene schedules a delayed check on an IO scope, which calls release if the client is no longer
 * logged in. Successful login and logout results from the account service reconnect and refresh
 * the login state.
 */
package app.ui

import android.os.SystemClock

import com.bytedance.tts.pigeon.GECPigeon
import com.bytedance.tts.pigeon.paas.PigeonGlobalContainer
import com.bytedance.tts.pigeon.paas.components.api.PigeonIMLoginStateComponentApi
import com.bytedance.tts.pigeon.paas.components.api.WSManagerComponentApi
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.profile.model.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class PigeonConnectionManager(
    val isDebug: Boolean,
    config: PigeonConfig
) : PigeonReleasable, AccountStateListener {

    companion object {
        /**
         * Built once, on first access, as a list holding one manager; the debug flag is read at
         * that moment.
         */
        val instance: List<PigeonConnectionManager> by lazy {
            listOf(
                PigeonConnectionManager(
                    isDebug = AppConfig.isDebug,
                    config = PigeonConfig(
                        appId = 3,
                        liveAppKey = "YOUR_LIVE_APP_KEY",
                        logger = LoggerImpl(),
                    )
                )
            )
        }
    }

    init {
        // Init blocks and property initializers run in declaration order, so this runs before the
        // pigeon property below is created.
        GECPigeon.sharedPigeonDepend = HostDependencyProvider
    }

    /**
     * Set only after container creation succeeds, so a throwing creation is tried again on the
     * next call. Until then, every call adds this object as an account listener again.
     */
    var globalContainerRegistered = false
    fun connectGlobalContainer() {
        if (globalContainerRegistered) return
        val account: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled) {
            ServiceLocator.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            account = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                account?.javaClass?.name,
                account != null
            )
        } else {
            ServiceLocator.ensureInitialized()
            account = ServiceLocator.registry.getService(IAccountDependencyService::class.java)
        }
        (account as IAccountDependencyService).addLoginOrLogoutListener(this)
        // A Throwable from creation is caught with no action, and the flag stays false.
        try {
            this.pigeon.createContainer<PigeonGlobalContainer>()
            globalContainerRegistered = true
        } catch (e: Throwable) {
        }
    }

    val clientName = "cs"

    val lynxBundleName = "fe_tiktok_ecommerce_chat_lynx"
    val lynxBundlePath = "$lynxBundleName/chat"

    /**
     * SupervisorJob keeps one failed child, such as a shutdown check, from cancelling the scope
     * for later jobs.
     */
    val scope = CoroutineScopeFactory.createScope(Dispatchers.IO + SupervisorJob())

    fun registerScene(scene: String, config: AuthConfig?) {
        // Cancelling the pending shutdown lets a page opened within the timeout keep using the
        // live client.
        shutdownJob?.let { cancelShutdown(it) }
        shutdownJob = null

        // trigger_login is 1 when no scene was registered before this call, the same condition
        // that triggers requestLogin below.
        logEvent(
            "pigeon_start_up",
            mapOf(
                "register_scene" to scene,
                "trigger_login" to if (registeredScenes.isEmpty()) 1 else 0,
                "client" to clientName,
            )
        )

        isPigoneStarted = true
        connectGlobalContainer()
        val loginStateComponent = pigeon.getContainer<PigeonIMLoginStateComponentApi>()
        val wsManager = pigeon.getContainer<WSManagerComponentApi>()
        pigeon.setNeedWebSocket(true) // 长连接
        // A new scene requests login only if it is the first one; later new scenes just join the
        // set. For an already known scene, the config is added around one refresh and removed
        // again, but it stays as a connection listener.
        if (!registeredScenes.contains(scene)) {
            if (registeredScenes.isEmpty()) {
                // The websocket connects and the login state refreshes only on success. A failure
                // leaves the scene registered with no retry here.
                loginStateComponent.requestLogin({ success ->
                    if (success) {
                        wsManager.connect()
                        loginStateComponent.refreshLoginState()
                    }
                }, true)
            }
        } else {
            if (config != null) {
                loginStateComponent.addLoginListener(config)
                loginStateComponent.refreshLoginState()
                loginStateComponent.removeLoginListener(config)
                wsManager.addConnectionListener(config)
            }
        }
        registeredScenes.add(scene)

    }

    fun refreshLoginState() {
        val loginStateComponent = pigeon.getContainer<PigeonIMLoginStateComponentApi>()
        val wsManager = pigeon.getContainer<WSManagerComponentApi>()
        wsManager.connect()
        loginStateComponent.refreshLoginState()
        // Each call adds a new AuthConfig as a login listener, after the refresh has been
        // requested.
        loginStateComponent.addLoginListener(AuthConfig())
    }

    /**
     * Because this is a set, registering the same scene twice counts once, and a single unregister
     * removes it.
     */
    val registeredScenes = mutableSetOf<String>()
    var isPigoneStarted = false

    val pigeon = GECPigeon(config)

    fun unregisterScene(scene: String) {
        registeredScenes.remove(scene)

        logEvent(
            "pigeon_shut_down",
            mapOf(
                "unregister_scene" to scene,
                "trigger_logout" to if (registeredScenes.isEmpty()) 1 else 0,
                "client" to clientName,
            )
        )

        // Example: with scenes {a, b}, unregistering a leaves b and returns here. Unregistering b
        // then logs trigger_logout 1 and schedules the shutdown check.
        if (registeredScenes.isNotEmpty()) return

        shutdownJob?.let { cancelShutdown(it) }

        // Any previous job was cancelled just above, so at most one delayed check is pending.
        shutdownJob = scope.launch {
            delay(TimeoutSetting.timeout) //兜底延迟check了登出了再释放Pigeon
            try {
                // If the login check throws, release runs anyway.
                if (!pigeon.getPigeonIMClient().isLogin) {
                    release()
                }
            } catch (e: Throwable) {
                release()
            }
        }
    }

    var shutdownJob: Job? = null

    /**
     * Removes the init listener and logs the end of preconnect. If no scene has started the
     * client, it refreshes the login state and logs can_end 0; otherwise it logs 1.
     */
    final override fun release() {
        pigeon.removeOnInitEndListener(this)
        var canEnd = 1
        if (!isPigoneStarted) {
            val loginStateComponent = pigeon.getContainer<PigeonIMLoginStateComponentApi>()
            loginStateComponent.refreshLoginState()
            canEnd = 0
        }
        logEvent(
            "pigeon_preconnect_end",
            mapOf(
                "delay_time" to TimeoutSetting.timeout.toString(),
                "client" to clientName,
                "cost_time" to ((System.currentTimeMillis() - startTime).toString()),
                "can_end" to canEnd,
            )
        )
    }

    var startTime = 0L

    fun cancelShutdown(job: Job) {
        // Cancellation is cooperative. A job still in its delay stops, but one already calling
        // release finishes.
        job.cancel(null)
        logEvent(
            "pigeon_shut_down_interrupt",
            mapOf(
                "delay_time" to TimeoutSetting.timeout,
                "client" to clientName,
            )
        )
    }

    final override fun onAccountResult(
        eventType: Int,
        success: Boolean,
        message: Int,
        user: User?
    ) {
        // Failed results, and event types other than 2 and 3, are ignored. Both handled types run
        // the same reconnect and refresh.
        if (!success) return
        when (eventType) {
            2 -> { // login
                refreshLoginState()
            }
            3 -> {
                refreshLoginState()
            }
        }
    }
}
