/*
 * Blocks the record screen with a loading dialog while music is still downloading, then hides the
 * dialog as soon as the music state leaves loading. The check runs only on the first resume. When
 * network quality is unusable, it shows a toast and dismisses instead of blocking. With
 * CameraFeatureGate on, dismissing or exiting only detaches the download listener and lets the
 * download continue; otherwise the download is cancelled. The enabled flow turns true after a
 * gated dismiss and is reset to false by the record config and success events.
 */
package app.ui

import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkLevelService
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.tiktok.lite.R

class MusicLoadingScene(override val diContainer: DiContainer) : BaseComponent2(), PopupStateControl,
    DiContainerOwner {
    public override val apiComponent: PopupStateControl
        get() = this

    val activity: HostActivity by inject(diContainer, HostActivity::class.java, null)
    val recordController: RecordPanelApi by inject(diContainer, RecordPanelApi::class.java, null)
    private val exitApi: VideoPublishEditView2 by inject(diContainer, VideoPublishEditView2::class.java, null)

    private val loadingDialogLazy = LazyFactory2.create { CreativeLoadingDialog(activity) }

    val loadingDialog: CreativeLoadingDialog?
        get() = loadingDialogLazy.getValue()

    /**
     * Set on the first onResume, before the loading check, so later resumes never block again even
     * if the first one returned early.
     */
    private var hasShown: Boolean = false
    /**
     * Set only by the exit signal, which is observed only with the gate on; it makes onStop keep
     * the download running.
     */
    private var cancelPending: Boolean = false
    /**
     * Starts false and is exposed directly through getEnabledFlow.
     */
    private val enabledState: StateHolder<Boolean> = StateHolder(false)

    fun logMusicState(message: String) {
        AppLogger.log(LogChannel.DEFAULT, "waitMusicLoading", message)
    }

    override fun dismissPopup() {
        // If music is no longer loading, there is nothing to dismiss or cancel.
        if (MusicDownloadManager.musicState.getValue() !is LoadingState32) return
        if (CameraFeatureGate.isEnabled()) {
            logMusicState("cancel music but continue download")
            // Under the gate, the popup ends but the download keeps going without a listener, and
            // the enabled flow reports true.
            enabledState.setValue(true)
            MusicDownloadManager.logEvent("release listener")
            MusicDownloadManager.downloadListener = null
            return
        }
        logMusicState("cancel music and download")
        MusicDownloadManager.cancelDownload()
    }

    override fun onCreate() {
        super.onCreate()
        MusicDownloadManager.downloading = false
        recordController.getRecordConfigEvent().observe(this, {
            enabledState.setValue(false)
        })
        recordController.getSuccessEvent().observe(this, {
            enabledState.setValue(false)
        })
        // Registered under the same gate that onStop checks, so cancelPending can only become true
        // when the gate is on.
        if (CameraFeatureGate.isEnabled()) {
            exitApi.getExitSignal().observe(this, {
                cancelPending = true
            })
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasShown) {
            // 保证只展示一遍
            logMusicState("has shown, not block")
            return
        }
        hasShown = true
        if (MusicDownloadManager.musicState.getValue() !is LoadingState32) {
            logMusicState("music not loading, not block")
            return
        }
        val service = pluggableSpi(INetworkLevelService::class.java) as INetworkLevelService?
        val networkLevelParam = service?.getNqeNetworkLevel()
        // networkLevel stays null if the service or its level is missing, and null fails none of
        // the inequality tests below, so an unknown service still leads to blocking.
        val networkLevel = if (service != null && networkLevelParam != null) {
            networkLevelParam.quality
        } else {
            null
        }
        // 网络不可用情况下，直接不阻塞
        if (NetworkQuality.FAKE != networkLevel &&
            NetworkQuality.OFFLINE != networkLevel &&
            (NetworkQuality.UNDEFINED != networkLevel && NetworkQuality.UNKNOWN != networkLevel ||

                    // 当网络状态异常时，判断是否在网络栈可用，若可用，则正常阻塞
                    (TcnaUtils.isTcnaEnable() &&
                            NetworkMonitor.INSTANCE.networkState === NetworkState2.AVAILABLE))
        ) {
            // The observer added below dismisses this same lazily created dialog once the state
            // leaves loading.
            val dialog = loadingDialog
            if (dialog != null) {
                dialog.show()
            }
            MusicDownloadManager.musicState.observe(this, {
                if (it !is LoadingState32) {
                    loadingDialog?.dismiss()
                }
            })
        } else {
            // Reached on FAKE or OFFLINE, or on UNDEFINED or UNKNOWN when the network stack is not
            // reported available.
            logMusicState("net not available, not block")
            val helper = ToastBuilder6(activity)
            helper.setText(R.string.lg1)
            helper.show()
            dismissPopup()
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen cancels the download, unless the gate is on and an exit signal has
        // arrived; in that case only the listener is released.
        if (CameraFeatureGate.isEnabled() && cancelPending) {
            MusicDownloadManager.logEvent("release listener")
            MusicDownloadManager.downloadListener = null
        } else {
            MusicDownloadManager.cancelDownload()
        }
    }

    override fun getEnabledFlow(): LiveDataSourceAdapter<Boolean> = enabledState
}
