/*
 * Hosts the auto-pick root scene, tracks which panel mode is visible, and manages the ILA SDK over
 * the component lifecycle. onCreate initializes the SDK with a thread count derived from CPU
 * cores, starts a background model fetch, then reports a creation event. onDestroy cancels the
 * component's jobs and releases the SDK. panelMode is kept locally and also passed as a copied
 * AutoPickRootStates to l3/d3: it moves through ALPHA (intro video), PANEL and back to HIDDEN on
 * close. Alpha-video exits come back through onPanelEvent via the actions object. Consent sheets
 * opened by showConfirmDialog are tracked in panelSheet.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.scene.Scene
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ITemplateDebugService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.slot.e

class AutoPickRootSlotComponent(
    private val sceneHost: SceneHost,
    private val mediaSource: MediaSourceModule,
    private val onMediaChosen: TriFunction<TikTokMediaModel, List<TikTokMediaModel>, String, Unit>,
    private val onMediaSelected: (TikTokMediaModel) -> Unit,
    private val onMediaListChosen: (List<TikTokMediaModel>) -> Unit,
    private val onClose: () -> Unit
) : e<MvPhotoChooseView, AutoPickRootScene, AutoPickRootStates, AutoPickRootActions>(
    sceneHost
), MvPhotoChooseView {

    companion object {
        /**
         * Upper bound for the CV thread count computed in initIlaSdk.
         */
        private val MAX_CV_THREADS = 8
    }

    /**
     * Only the latest component-event report runs: a new report cancels the previous one, and
     * onDestroy cancels it.
     */
    private var eventJob: Job? = null
    /**
     * Holds the consent sheet from showConfirmDialog, from just before it is shown until its view
     * is destroyed. bindMediaItem hides it.
     */
    private var panelSheet: TuxSheetScene? = null
    /**
     * The coroutine that runs showAlphaPanel for a scan. dismissLoading replaces it, and onDestroy
     * cancels it.
     */
    private var scanJob: Job? = null
    /**
     * Resolved on first use rather than at construction, when the scene host may not yet give a
     * context.
     */
    private val shortVideoContext: ShortVideoContext by lazy { getShortVideoContext(sceneHost) }
    /**
     * Local copy of the mode that isMediaPickerVisible and isPermissionRequesting read
     * synchronously.
     */
    private var panelMode: AutoPickPanelMode = AutoPickPanelMode.HIDDEN

    /**
     * Any exception is logged and not rethrown, so onCreate carries on and still reports its event
     * when the SDK fails to start.
     */
    private fun initIlaSdk() {
        try {
            val ctx = sceneHost.requireSceneContext()
            val cpuCores = Runtime.getRuntime().availableProcessors()
            // Half the cores, clamped to 1..8. For example, 8 cores give 4, 1 core gives 0 and is
            // raised to 1, and 32 cores give 16 and are capped at 8.
            val cvThreadNum = (cpuCores / 2).coerceIn(1, MAX_CV_THREADS)

            ToolsLog.info(
                LogTag.DEFAULT,
                "AutoPickRootSlotComponent",
                "ILA SDK config: cpuCores=$cpuCores, cvThreadNum=$cvThreadNum"
            )

            val config = SdkConfig(
                ctx,
                AppContextHolder.appId.toString(),
                AppContextHolder.channel ?: null,
                AppContextHolder.getDeviceId(),
                AppContextHolder.versionName,
                ctx.getDirectory().absolutePath,
                cvThreadNum,
                pluggableSpi(AVApi::class.java)?.LIZ(),
                LoggerProvider()
            )

            val result = IlaSdkBridge.initialize(config)

            // Only a result of 0 is treated as success. Any other code is logged with the code and
            // no exception.
            if (result == 0) {
                ToolsLog.info(
                    LogTag.DEFAULT,
                    "AutoPickRootSlotComponent",
                    "ILA SDK initialized successfully"
                )
                val onModelsReady: () -> Unit = {}
                val onModelsFailed: (Throwable) -> Unit = {}
                // Launched outside lifecycleScope and not stored in a job field, so onDestroy's
                // cancellations do not reach this model fetch.
                AppCoroutineScope.global.launch(ThreadDispatchers.io) {
                    IlaSdkBridge.ensureModels(onModelsReady, onModelsFailed)
                }
            } else {
                ErrorLogger.logResult(
                    LogTag.DEFAULT,
                    "AutoPickRootSlotComponent",
                    "ILA SDK init failed with code: $result",
                    null
                )
            }
        } catch (e: Exception) {
            ErrorLogger.logResult(
                LogTag.DEFAULT,
                "AutoPickRootSlotComponent",
                "ILA SDK initialization exception",
                e
            )
        }
    }

    /**
     * Each provider builds a fresh object per invocation. The overrides below return the provider
     * lambdas themselves, not built instances.
     */
    private val statesProvider: () -> AutoPickRootStates = { AutoPickRootStates() }
    /**
     * Wires the alpha-video exit callback to onPanelEvent and the close request to onAlbumReady.
     */
    private val actionsProvider: () -> AutoPickRootActions = {
        AutoPickRootActions(::onPanelEvent, ::onAlbumReady)
    }
    private val panelProvider: () -> AutoPickRootScene = {
        AutoPickRootScene(mediaSource, onMediaChosen, onMediaSelected, onMediaListChosen)
    }

    override val sceneFactory: () -> AutoPickRootScene
        get() = panelProvider

    override val actions: () -> AutoPickRootActions
        get() = actionsProvider

    override val states: () -> AutoPickRootStates
        get() = statesProvider

    /**
     * True in both ALPHA and PANEL modes.
     */
    override fun isMediaPickerVisible(): Boolean = panelMode != AutoPickPanelMode.HIDDEN

    /**
     * Only the ALPHA intro phase counts as requesting permission.
     */
    override fun isPermissionRequesting(): Boolean = panelMode == AutoPickPanelMode.ALPHA

    override fun onCreate() {
        super.onCreate()
        ToolsLog.info(LogTag.DEFAULT, "AutoPickRootSlotComponent", "onCreate")
        // The SDK is initialized before the creation event is reported, and the event is sent even
        // if initialization failed.
        initIlaSdk()
        reportComponentEvent("component_on_create", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Jobs are cancelled before the SDK is released. Release failures are logged rather than
        // thrown.
        eventJob?.cancel(null)
        scanJob?.cancel(null)
        ToolsLog.info(LogTag.DEFAULT, "AutoPickRootSlotComponent", "onDestroy")

        try {
            IlaSdkBridge.release()
            ToolsLog.info(
                LogTag.DEFAULT,
                "AutoPickRootSlotComponent",
                "ILA SDK released"
            )
        } catch (e: Exception) {
            ErrorLogger.logResult(
                LogTag.DEFAULT,
                "AutoPickRootSlotComponent",
                "Failed to release ILA SDK",
                e
            )
        }
    }

    /**
     * Hides the consent sheet if one is open, and does nothing otherwise.
     */
    override fun bindMediaItem(scene: SceneHost) {
        panelSheet?.hideSheet(true)
    }

    /**
     * Acceptance starts from the stored key_privacy_passed flag. The first callback only closes
     * the sheet. The second opens the privacy URL and sets privacyOpened, which later counts as
     * acceptance. For example, with the stored flag false, opening the link and then dismissing
     * calls onConfirm, while dismissing without opening it calls onCancel.
     */
    override fun showConfirmDialog(
        sceneHost: SceneHost,
        containerId: Int,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        var privacyAccepted = AutoPickStorage.kevaLazy.value.getBoolean("key_privacy_passed", false)
        var privacyOpened = false
        val sheetScene: Scene = AuthGuideScene(
            {
                panelSheet?.hideSheet(true)
            },
            {
                privacyOpened = true
                openPrivacyUrl(sceneHost)
            }
        )
        sheetScene.disableSceneRestore()

        val sheetBehavior = CreativeBottomSheetBehavior<View>().apply {
            LJJ = false
            LJIIJ = false
        }

        val builder = SceneConfig.Builder()
        builder.setContainer(containerId, sheetScene, "AutoPickRootSlotComponent")
        builder.sheet.skipCollapsedState = false
        builder.setHeightMode(SheetHeightMode.FREEDOM_HEIGHT)
        builder.sheet.fullScreenMode = true
        builder.sheet.onDismissCallback = {
            privacyAccepted = privacyAccepted || privacyOpened
            if (privacyAccepted) {
                onConfirm()
            } else {
                onCancel()
            }
        }
        val sheet = builder.sheet
        sheet.onDestroyViewCallback = { panelSheet = null }
        sheet.sheetBehavior = sheetBehavior
        // Assigned before showing, so bindMediaItem can hide the sheet at once. The destroy
        // callback above resets it.
        panelSheet = sheet
        sheet.showFromSceneHost(sceneHost)
    }

    /**
     * Sets the local mode to HIDDEN before calling onClose, so the visibility checks already
     * report hidden during that callback. Also reached from onPanelEvent on dismissal or error.
     */
    override fun onAlbumReady() {
        ToolsLog.info(
            LogTag.DEFAULT,
            "AutoPickRootSlotComponent",
            "[AutoPickTrace][Close] hideAutoPickPanel requested, mode=$panelMode"
        )
        panelMode = AutoPickPanelMode.HIDDEN
        onClose()
        l3 { copy(panelMode = AutoPickPanelMode.HIDDEN) }
    }

    override fun dismissLoading() {
        // Reset the tracking state of the scan for the current creation
        AutoPickEventLogger.currentCreation = CreationInfoFactory.fromContext(shortVideoContext)
        // isFirstTry is read before the fields below are reset.
        val isFirstTry = AutoPickEventLogger.isFirstTry
        AutoPickEventLogger.mode = "long"
        AutoPickEventLogger.startTimeMillis = 0L
        AutoPickEventLogger.needAuth = false
        AutoPickEventLogger.currentCreation = null
        AutoPickEventLogger.currentCreation = CreationInfoFactory.fromContext(shortVideoContext)
        // isFirstTry and inProgress are rewritten only when the earlier isFirstTry was false. A
        // true value leaves both as they are.
        if (!isFirstTry) {
            AutoPickEventLogger.isFirstTry = false
            AutoPickEventLogger.inProgress = false
        }
        val debugService = pluggableSpi(ITemplateDebugService::class.java)
        debugService?.LIZJ()
        // The earlier scan coroutine is cancelled, so only one showAlphaPanel launch is pending at
        // a time.
        scanJob?.cancel(null)
        scanJob = lifecycleScope.launch {
            showAlphaPanel("auto_click_scan")
        }
    }

    /**
     * Shows the panel straight in PANEL mode. The local mode is set before show() is called.
     */
    override fun showPermissionLayout() {
        panelMode = AutoPickPanelMode.PANEL
        show()
        ToolsLog.info(
            LogTag.DEFAULT,
            "AutoPickRootSlotComponent",
            "[AutoPickTrace][Rescan] showAutoPickPanel"
        )
        d3 { copy(panelMode = AutoPickPanelMode.PANEL) }
    }

    fun showToast() {
        val message = sceneHost.requireSceneContext().getString(R.string.mov)
        val context = sceneHost.requireSceneContext()
        val builder = CreativeToastBuilder()
        builder.message(message)
        ToastHelper.show(context, 1026, builder)
    }

    /**
     * Logs nothing when no creation is being tracked.
     */
    fun reportScanState() {
        val currentCreation = AutoPickEventLogger.currentCreation ?: return
        AutoPickEventLogger.logScanOnEntering(
            currentCreation,
            AutoPickEventLogger.isFirstTry,
            AutoPickEventLogger.needAuth,
            AutoPickEventLogger.mode
        )
    }

    /**
     * show() runs before the mode changes. A new ConsumeOnce instance is made on every call and
     * sent with ALPHA, so each call carries its own play event.
     */
    fun showAlphaPanel(reason: String) {
        show()
        panelMode = AutoPickPanelMode.ALPHA
        ToolsLog.info(
            LogTag.DEFAULT,
            "AutoPickRootSlotComponent",
            "[AutoPickLottie] show_alpha_panel reason=$reason path=${
                AutoPickResourceProvider.getAlphaVideoFile().absolutePath
            }"
        )
        d3 { copy(panelMode = AutoPickPanelMode.ALPHA, playAlphaVideoEvent = ConsumeOnce(Unit)) }
    }

    /**
     * Same as showAlphaPanel but goes straight to PANEL with no play event, so the intro video is
     * skipped.
     */
    fun showPanelDirectly(reason: String) {
        show()
        panelMode = AutoPickPanelMode.PANEL
        ToolsLog.info(
            LogTag.DEFAULT,
            "AutoPickRootSlotComponent",
            "[AutoPickLottie] show_panel_directly reason=$reason"
        )
        d3 { copy(panelMode = AutoPickPanelMode.PANEL) }
    }

    /**
     * COMPLETED moves from the intro video to the panel. USER_DISMISSED logs a close event when a
     * creation is tracked, then closes. ERROR only logs, then closes.
     */
    fun onPanelEvent(event: AlphaVideoExitReason) {
        when (event) {
            AlphaVideoExitReason.COMPLETED -> {
                panelMode = AutoPickPanelMode.PANEL
                l3 { copy(panelMode = AutoPickPanelMode.PANEL) }
            }

            AlphaVideoExitReason.USER_DISMISSED -> {
                val currentCreation = AutoPickEventLogger.currentCreation
                if (currentCreation != null) {
                    val inProgress = AutoPickEventLogger.inProgress
                    val mode = AutoPickEventLogger.mode
                    // Elapsed time since the startTimeMillis held by the logger.
                    val durationMs = System.currentTimeMillis() - AutoPickEventLogger.startTimeMillis
                    AutoPickEventLogger.logClosePanelEvent(
                        currentCreation,
                        ClosePanelEvent(0, durationMs, "loading_exit", "loading", mode, inProgress, false)
                    )
                }
                onAlbumReady()
            }

            AlphaVideoExitReason.ERROR -> {
                ToolsLog.info(
                    LogTag.DEFAULT,
                    "AutoPickRootSlotComponent",
                    "[AlphaVideo] scan error, closing root scene"
                )
                onAlbumReady()
            }
        }
    }

    /**
     * Cancels any pending report, so a quick run of calls leaves only the last one to complete.
     * The creation info is taken from the short-video context when the coroutine runs.
     */
    fun reportComponentEvent(eventName: String, isPanel: Boolean) {
        eventJob?.cancel(null)
        eventJob = lifecycleScope.launch {
            AutoPickEventLogger.logPanelEvent(
                eventName,
                CreationInfoFactory.fromContext(shortVideoContext),
                isPanel
            )
        }
    }
}
