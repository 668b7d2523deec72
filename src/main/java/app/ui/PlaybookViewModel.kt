/*
 * Coordinates a recommended playbook for going live: preloadPlayBook calls fetchPlaybook with the
 * effectId field, buildOpenDetailParams wires a detail page to goLiveWithPlaybook, and that method
 * opens the interact panel with the current playbook. The playbook field is shared state, read
 * when opening the panel and replaced by RepublishCallback. cancelRequest resets the request
 * handles and the session callback so that a later flow starts clear.
 */
package app.ui

import com.bytedance.android.livesdk.api.LivePlayBookApi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import webcast.data.multi_guest_play.Playbook
import alrelin.api.anchor.GetGoLIVEAnchorPlaybookEffectParams
import alrelin.api.anchor.GetGoLIVEAnchorPlaybookReq
import alrelin.api.anchor.GetGoLIVEAnchorPlaybookResp

/**
 * Holds the mutable session state, and has no locking.
 */
class PlaybookViewModel {
    // 当前请求的协程job，用于按需取消
    private var requestJob: Job? = null
    private var sessionState: PlaybookSessionState? = null
    private var goLiveCallback: ((String) -> Unit)? = null
    private var playbookReporter: PlaybookReporter? = null

    private var preloadStartTimeMs = 0L
    private var fetchStartTimeMs = 0L
    private var fetchEndTimeMs = 0L
    private var goLiveStartTimeMs = 0L
    private var goLiveEndTimeMs = 0L
    /**
     * Set by preloadPlayBook to the time taken by the fetchPlaybook call only.
     */
    var fetchDurationMs = 0L

    /**
     * Public so that RepublishCallback can replace it after a republish succeeds.
     */
    public var playbook: Playbook? = null
    private var playbookDisposable: Disposable? = null
    private var isPlaybookPreloaded = false
    /**
     * Sent as the effect source id in fetchPlaybook and copied into every PlaybookResult, so it
     * must be set before a preload.
     */
    var effectId: String = ""


    /**
     * Every handle is nulled after it is cancelled or disposed, so calling this twice is harmless.
     */
    fun cancelRequest() {
        Logger.info("PlayBookViewModel", "cancelRequest")
        requestJob?.cancel()
        requestJob = null
        playbookDisposable?.dispose()
        playbookDisposable = null
        sessionState = null
        goLiveCallback = null
    }

    public fun onGoLiveClicked() {
        AppCoroutineScope.scope.launch(CoroutineUtils.getIoDispatcher()) {
        }

        // The callback runs only when the panel exists, its entrance effect id is non-blank, and a
        // callback is set; otherwise the detail page still opens.
        val panel = AppContext.appServices().getInteractPanel(null)
        val entranceEffectId = panel?.getEntranceEffectId().orEmpty()
        if (entranceEffectId.isNotBlank()) {
            goLiveCallback?.invoke(entranceEffectId)
        }
        // 打开 playbook 详情页
        AppContext.appServices().getInteractPanel(null)
            ?.openDetailPage(PlaybookDetailTab.DETAIL, "fyp_go_live_button", null)

        val successTipRes = R.string.ukt
        ToastUtils.showToast(successTipRes, 1, HostContext.getContext())
    }

    /**
     * The title is read once here, and falls back to "" when textData or its title is null.
     */
    fun buildOpenDetailParams(result: PlaybookResult): OpenDetailParams {
        val title = result.textData?.title ?: ""
        return OpenDetailParams(
            fdPane = "normal",
            playbook = playbook,
            detailDismissHaltStartAutoCountdown = false,
            scene = 1,
            uiTypeConstraint = null,
            functionNameToParamsMap = result.extra,
            onGoLiveClick = { goLiveWithPlaybook(result.effectId) },
            titleProvider = { title },
            onDetailDialogShow = { },
            onViewPlaybooksClick = { },
            onDetailDialogDismiss = { },
            onStartSuccess = { },
        )
    }

    /**
     * Reports first, then opens the panel only if one is available; with no panel, nothing is
     * shown.
     */
    public fun goLiveWithPlaybook(effectId: String) {
        Logger.info("PlayBookViewModel", "goLiveWithPlaybook, effectId: $effectId")
        // With no playbook, the reported id is the string "null", because toString is called on a
        // null value.
        playbookReporter?.report(playbook?.playbookId.toString(), "golive")

        val panel = AppContext.appServices().getInteractPanel(null)
        if (panel != null) {
            panel.openPlaybookPanel(
                OpenPlaybookPanelParams(
                    playbook = playbook, // 传递预取的 playbook
                    fromPage = "fyp_go_live_button",
                    sessionState = SessionIdProvider.getLiveTakeTag(),
                    startTypeEnum = "recommend",
                    goLiveCallback = true,
                    playbookResultCallback = PlayBookResultCallback(this),
                )
            )
        }
    }

    /**
     * 预取 playbook 数据。
     */
    suspend fun fetchPlaybook(
        roomId: String,
        preGenerateTaskId: String,
        featureName: String
    ): GetGoLIVEAnchorPlaybookResp.Data? {
        // A new service instance is created on each call.
        val livePlaybookApi = SharedInstanceProvider.getInstance()
            .createService(LivePlayBookApi::class.java)

        val getGoLIVEAnchorPlaybookReq =
            GetGoLIVEAnchorPlaybookReq().apply {
                // A room id that is not numeric, such as "12ab", is sent as 0.
                this.roomId = roomId.toLongOrNull() ?: 0
                effectParams = GetGoLIVEAnchorPlaybookEffectParams().apply {
                    // The effectId field is used here, not a parameter.
                    effectSourceId = effectId.toLongOrNull() ?: 0
                }
                this.preGenerateTaskId = preGenerateTaskId
                this.featureName = featureName

            }

        // Suspends until the MultiObserver resumes the continuation, and that observer decides
        // whether this returns data, null or throws. suspendCoroutine does not react to coroutine
        // cancellation.
        return suspendCoroutine { continuation ->
            livePlaybookApi.fetchPlayBookNew(
                getGoLIVEAnchorPlaybookReq
            )
                .subscribeOn(MainScheduler.get())
                .observeOn(MainScheduler2.get())
                .subscribe(
                    MultiObserver(
                        continuation = continuation,
                    )
                )
        }
    }
}
