/*
 * Implements the runtime API a host app calls to launch, drive and exit a mini game. onLaunch
 * loads the native engine libraries and builds a StorageHost from initParams and the client
 * adapter. It then creates a ModuleContext and a ModuleManager2 and starts them. Most other entry
 * points do nothing, or return null, until isLaunched is true, and forward to the engine's JS
 * bridge, its lifecycle hooks and the session's modules.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.amg.minigameruntime.api.ABSetting
import com.bytedance.amg.minigameruntime.api.IClientAdapterService
import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI
import com.bytedance.amg.minigameruntime.api.InitParams
import com.bytedance.amg.minigameruntime.api.RefreshParams
import com.bytedance.amg.minigameruntime.api.ScreenShotData
import com.bytedance.librarian.Librarian
import com.zenlafen.canvas.Krypton
import com.ss.android.ugc.aweme.lancet.LoadSoLancet
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS591S0100000_29
import org.json.JSONObject

class MiniGameApiImpl(val initParams: InitParams) : IMiniGameRuntimeAPI {

    /**
     * Volatile so the engine assigned in onLaunch is seen by threads calling the bridge methods.
     */
    @Volatile
    var gameEngine: ModuleContext? = null

    var isLaunched = false
    var storageHost: StorageHost? = null
    var clientAdapterRef: WeakReference<IClientAdapterService>? = null
    var launchListener: IMiniGameRuntimeAPI.LaunchResultListener? = null
    var screenMetrics: DisplaySource? = null
    var session: ModuleManager2? = null
    var enginesLoaded = false
    /**
     * Defaults used until registerABValue replaces them; read when the storage host is built.
     */
    var abSetting: ABSetting = ABSetting(false, 1, true, true, true, false, 1)

    companion object {
        // Loads the shared C++ runtime once, when the class is first initialized, and reports the
        // load time measured from uptimeMillis.
        init {
            LoadSoLancet.beforeLoad("c++_shared")
            val startTime = SystemClock.uptimeMillis()
            Librarian.loadLibrary("c++_shared")
            LoadSoLancet.reportLoadTime(startTime, "c++_shared")
            LoadSoLancet.afterLoad("c++_shared")
        }
    }

    /**
     * Needs a live client adapter and a display source; if either is missing no host is built here
     * and onLaunch fails with Error Config.
     */
    fun initRuntimeConfig() {
        (clientAdapterRef?.get() ?: return)
        val hw = screenMetrics ?: return
        clientAdapterRef?.let { wall ->
            val host = StorageHost(initParams.app, wall, hw)
            storageHost = host
            host.appName = initParams.mAppName
            host.appVersion = initParams.mAppVersion
            host.sdkVersion = initParams.mSdkVersion
            host.isDebugLocateJSMode = initParams.mIsDebugLocateJSMode
            host.jsEngineType = initParams.mJSEngineType
            host.abSetting = abSetting
            hw.applyAbSetting(abSetting)
        }
    }

    /**
     * The flag is set before loading, under the lock, so the libraries are attempted at most once
     * per instance even if one fails.
     */
    @Synchronized
    fun loadKryptonLibs() {
        if (enginesLoaded) {
            return
        }
        enginesLoaded = true
        try {
            // Each library load is preceded by Krypton.LIZIZ(); the remote library is added only
            // in remote debug mode.
            Krypton.LIZIZ()
            Krypton.LIZJ("lynx", true)
            Krypton.LIZIZ()
            Krypton.LIZJ("krypton", true)
            Krypton.LIZIZ()
            Krypton.LIZJ("kryptonaudio", true)
            Krypton.LIZIZ()
            Krypton.LIZJ("kryptoni18n", true)

            val c = clientAdapterRef?.get()
            if (c != null && c.isRemoteDebugMode) {
                Krypton.LIZIZ()
                Krypton.LIZJ("kryptonremote", true)
            }
        } catch (it: Throwable) {
            it.toString()
        }
    }

    override fun onPause(p0: JSONObject?) {
        if (!isLaunched) {
            return
        }
        // A null payload becomes an empty object; engine hooks pause before session modules.
        gameEngine?.jsBridge?.emitJSAPIEvent("onHide", p0 ?: JSONObject())
        gameEngine?.lifecycleHooks?.forEach { it.onPause() }
        session?.lifecycleModules?.forEach { it.onPause() }
    }

    override fun emitJSAPIEvent(p0: String?, p1: JSONObject?) {
        if (!isLaunched) {
            return
        }
        gameEngine?.jsBridge?.emitJSAPIEvent(p0, p1)
    }

    override fun registerABValue(abValue: ABSetting) {
        // Stored for the next launch; a host already built keeps the setting it was given.
        abSetting = abValue.copy(
            UsePrefFrameRate = abValue.UsePrefFrameRate,
            network = abValue.network,
            kevaStorageSwitch = abValue.kevaStorageSwitch,
            storageMigrationV2 = abValue.storageMigrationV2,
            fileMultithreadSwitch = abValue.fileMultithreadSwitch,
            sendBufferEvent = abValue.sendBufferEvent,
            networkUntrustedZone = abValue.networkUntrustedZone
        )
    }

    override fun postJSAPIResponse(p0: Number?, p1: JSONObject?) {
        if (!isLaunched) {
            return
        }
        gameEngine?.jsBridge?.postJSAPIResponse(p0, p1)
    }

    /**
     * Returns null before launch and an empty string otherwise, whether or not the buffer was
     * queued. A non-empty buffer goes to the app's LJIIIZ handler, with block wrapped in a
     * FunctionConsumer. The buffer is dropped when that handler is null.
     */
    override fun receiveRemoteJSBuffer(buffer: ByteArray?, block: ((ByteArray) -> Unit)?): String? {
        if (!isLaunched) {
            return null
        }
        val app = session?.kryptonHost?.kryptonApp
        if (app != null) {
            val consumer = FunctionConsumer(block)
            if (buffer != null && buffer.isNotEmpty()) {
                val handler = app.LJIIIZ
                if (handler != null) {
                    HandlerPoster.post(handler, KryptonRunTask(app, buffer, consumer))
                }
            } else {
                AppLogger.logError("KryptonApp", "runBuffer failed: data is null")
            }
        }
        return ""
    }

    override fun receiveRemoteJSMsg(p0: String?, p1: String?, p2: Int): String? {
        if (!isLaunched) {
            return null
        }
        // The bridge takes the int argument first.
        return gameEngine?.jsBridge?.receiveRemoteJSMsg(p2, p0, p1)
    }

    override fun registerJSAPI(p0: String?, p1: (JSONObject?, Int?) -> JSONObject, p2: Any?) {
        if (!isLaunched) {
            return
        }
        // Handlers are stored by name on the bridge; calls made before launch are dropped, not
        // queued.
        gameEngine?.jsBridge?.let {
            it.jsApiHandlers[
                p0
            ] = SyncHandler(
                p0,
                p1,
                p2
            )
        }
    }

    override fun onExit(listener: IMiniGameRuntimeAPI.ExitResultListener?) {
        launchListener = null

            if (!isLaunched) {
                listener?.onSuccess()
                return
            }

            try {
                // Session modules exit before engine hooks, the reverse of pause and resume; the
                // first throw skips the rest.
                session?.lifecycleModules?.forEach { it.onExit() }
                gameEngine?.lifecycleHooks?.forEach { it.onExit() }
            } catch (it: Throwable) {
                try {
                    RuntimeLogger.reportException("MiniGameRuntime onExit", it)
                } finally {
                    isLaunched = false
                    listener?.onFailed()
                }
                return
            }
            isLaunched = false
            listener?.onSuccess()
    }

    override fun onLaunch(
        adapter: IClientAdapterService?,
        callback: IMiniGameRuntimeAPI.LaunchResultListener?
    ) {
        // A second launch reports success without taking the new adapter or callback.
        if (isLaunched) {
            callback?.onSuccess()
            return
        }

        try {
            launchListener = callback
            clientAdapterRef = WeakReference(adapter)
            // Libraries load before config, and the config must yield a storage host before the
            // engine is created.
            loadKryptonLibs()
            initRuntimeConfig()

            val host = storageHost
            if (host == null) {
                launchListener?.onFailed(java.lang.Exception("Error Config"))
                return
            }

            gameEngine = ModuleContext(host)
            val engine = gameEngine
            if (engine != null) {
                for (hg in engine.lifecycleHooks) {
                    hg.onStart()
                }
                val manager = ModuleManager2(engine)
                session = manager
                manager.start()

                // Set only after the manager has started, so a throw in any earlier step leaves it
                // false.
                isLaunched = true
                engine.eventDispatcher.addEventHandler(StateEvent3.FirstOnScreenCanvasFrame, AwS591S0100000_29(this, 6))
            }

            if (isLaunched) {
                launchListener?.onSuccess()
            } else {
                launchListener?.onFailed(java.lang.Exception("Launch Fail, service is nil or module is nill"))
            }
        } catch (it: Throwable) {
            // Any throw is reported and passed to the callback as a generic Launch Fail.
            RuntimeLogger.reportException("MiniGameRuntime onLaunch", it)
            isLaunched = false
            launchListener?.onFailed(java.lang.Exception("Launch Fail"))
        }
    }

    override fun onResume(extraInfo: JSONObject?) {
        if (!isLaunched) {
            return
        }
        gameEngine?.jsBridge?.emitJSAPIEvent("onShow", extraInfo ?: JSONObject())
        gameEngine?.lifecycleHooks?.forEach { it.onResume() }
        session?.lifecycleModules?.forEach { it.onResume() }
    }

    override fun refresh(p0: RefreshParams) {
        // Works before launch too. setSurfaceView recomputes the metrics before the new adapter
        // below reaches displaySource.
        val hw = screenMetrics ?: return
        hw.setActivity(p0.activity)
        hw.setSurfaceView(p0.surfaceView)

        p0.clientAdapter?.let { wall ->
            clientAdapterRef = WeakReference(wall)
            if (storageHost != null) {
                storageHost?.run {
                    adapterRef = WeakReference(wall)
                    displaySource.setClientAdapter(wall)
                }
            }
        }
    }

    override fun executeJSScript(p0: String?, p1: String?) {
        // Not gated by isLaunched, only by an engine existing; the script name defaults to
        // testGame.js.
        val bridge = gameEngine?.jsBridge ?: return
        val scriptName = p1 ?: "testGame.js"
        synchronized(bridge) {
            // Checked while holding the bridge's monitor, so no script is evaluated on a bridge
            // already marked released.
            if (bridge.released.get()) {
                return
            }
            bridge.jsWorker?.evaluateJavaScript(p0, scriptName)
        }
    }

    override fun getAndResetPerformanceStatistics(): String {
        return session?.kryptonHost?.kryptonApp?.LIZJ()
            ?: ""
    }

    /**
     * Returns an empty string when there is no app, no remote delegate (which is logged) or no
     * hook JS.
     */
    override fun getRemoteKryptonJS(): String {
        val app = session?.kryptonHost?.kryptonApp
        if (app != null) {
            val delegate = app.LJIIL
            if (delegate == null) {
                AppLogger.logError("KryptonApp", "getRemoteHookJS failed: remote delegate is null")
            } else {
                val remoteHookJS = delegate.getRemoteHookJS()
                if (remoteHookJS != null) {
                    return remoteHookJS
                }
            }
        }
        return ""
    }

    override fun screenshot(): ScreenShotData? {
        // Null when no app is running or the app returns no capture; otherwise its pixels, width
        // and height are copied into ScreenShotData.
        return session
            ?.kryptonHost?.kryptonApp?.LJIILIIL()?.let {
                ScreenShotData(
                    it.pixels,
                    it.width,
                    it.height
                )
            }
    }
}
