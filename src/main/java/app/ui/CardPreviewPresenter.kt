/*
 * Drives the album-permission flow behind the memory card preview. Card buttons and the recall
 * sheet log their clicks, mark scanning as allowed and request the album permission. A granted
 * request leads to scanAlbum, and a refused one leads to the recall sheet or its dismissal. The
 * hasScanned flag makes scanAlbum start at most one ScanAlbumTask until onTitleChanged clears it.
 * EventBus registration spans onCreate to onDestroy, so ScanAlbumEvent and RecallDismissEvent are
 * handled only in that window, on the main thread.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import app.tasks.ScanAlbumTask
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardPreviewPresenter(override val diContainer: DiContainer) :
    BaseComponent(),
    OnThisDayActionCallback,
    DiContainerOwner
{
    companion object {

        /**
         * The show counter stops rising at this value instead of overflowing, for example 5 is
         * stored as 6, but Int.MAX_VALUE stays as it is.
         */
        private const val RECALL_DIALOG_LIMIT = Int.MAX_VALUE
    }

    // Returns this presenter itself; the asCardPresenter call has no effect on the result.
    override val apiComponent: ComponentMarker
        get() {
            this.asCardPresenter()
            return this
        }

    private var activeDialog: SheetScene? = null
    private val activity: FragmentActivity by DiProvider.provide(diContainer, FragmentActivity::class.java, null)
    val rootScene: OnThisDayCardPreviewScene by DiProvider.provide(diContainer, OnThisDayCardPreviewScene::class.java, null)
    val forwardList: ArrayList<ForwardMedia> by DiProvider.provide(diContainer, ArrayList::class.java, null)
    private val model: VideoPublishEditModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)
    // Reading this runs showRecallDialog only on the first access per presenter, so only the first
    // onPublishClicked shows the sheet.
    private val lazyInit: Unit by lazy { showRecallDialog() }

    private var hasScanned: Boolean = false

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        // Starts from the scene argument, so a preview opened with has_scanned_album true skips
        // scanning until the title changes.
        hasScanned = rootScene.mArguments?.getBoolean("has_scanned_album", false) ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun scanAlbum(isTitleChange: Boolean) {
        if (hasScanned) return
        // The flag is set before submitting, so a second call made while the task is still queued
        // or running is ignored.
        hasScanned = true

        val service = ThreadPoolHelper.getExecutor()
        service.submit(ScanAlbumTask(this, isTitleChange))
    }

    fun asCardPresenter(): OnThisDayActionCallback = this

    // Records the current time as the last refusal and bumps the show count. It then shows a
    // draggable sheet that ignores outside touches; its cancel button goes to onDismissed and its
    // confirm button goes to onRetry.
    fun showRecallDialog() {
        SharedPrefsHolder.prefs().storeLong(
            "recall_local_auth_dialog_click_not_allow_time",
            System.currentTimeMillis()
        )

        val count = SharedPrefsHolder.prefs().getInt("num_of_show_recall_local_auth_dialog", 0)

        if (count != RECALL_DIALOG_LIMIT) {
            SharedPrefsHolder.prefs().storeInt("num_of_show_recall_local_auth_dialog", count + 1)
        }

        PublishLogger.reportLocalPermission(
            model,
            "pop_up",
            "show",
            PublishLogger.DEFAULT_SOURCE
        )

        val hintScene = ForwardHintScene()

        hintScene.disableSceneRestore()
        hintScene.onCancelAction = { onDismissed() }
        hintScene.onConfirmAction = { onRetry() }
        hintScene.editModel = model

        val sceneConfig = SheetSceneBuilder()

        sceneConfig.configure { hintScene }
        sceneConfig.setHeightMode(SheetHeightMode.AUTO_SIZE)


        val configuredHintScene = sceneConfig.sheetScene
        configuredHintScene.draggable = true
        configuredHintScene.dismissOnOutsideTouch = false
        // Hiding the sheet in any way passes true back to the hint group scene, undoing the false
        // passed right after showing.
        val onHideCallback: () -> Unit = { rootScene.findHintGroupScene()?.LLLL(true) }

        configuredHintScene.onHideCallback = onHideCallback

        activeDialog = configuredHintScene
        configuredHintScene.show(rootScene)

        rootScene.findHintGroupScene()?.LLLL(false)
    }

    // Hides the sheet only if one was shown, but always passes true to the hint group scene when
    // one is found.
    fun dismissRecallDialog() {
        val dialog = activeDialog
        if (dialog != null) {
            dialog.hideSheet(true)
        }

        val group = rootScene.findHintGroupScene()
        if (group != null) {
            group.LLLL(true)
        }
    }

    override fun onPublishClicked() {
        lazyInit
    }

    // Clears the guard so the next scanAlbum call rescans, for example from onResume or a
    // ScanAlbumEvent.
    override fun onTitleChanged() {
        hasScanned = false
    }
    override fun onPreviewShown() {
        PublishLogger.reportLocalPermission(
            model,
            "card",
            "click_cancel",
            PublishLogger.DEFAULT_SOURCE
        )

        // Posts OnThisDayEvent with value 1 after logging.
        EventBusHelper.post(OnThisDayEvent(1))
    }

    override fun onPreviewHidden() {
        PublishLogger.reportLocalPermission(
            model,
            "card",
            "click_confirm",
            PublishLogger.DEFAULT_SOURCE
        )

        SharedPrefsHolder.prefs().storeBoolean("has_allow_scan_album", true)

        // A granted permission scans with isTitleChange true, and a refused one opens the recall
        // sheet directly, bypassing the lazyInit once-only guard.
        PastMemoryAlbumHelper.requestAlbumPermission(
            activity,
            model,
            "card",
            { scanAlbum(true) },
            { showRecallDialog() }
        )
    }

    override fun onDismissed() {
        PublishLogger.reportLocalPermission(
            model,
            "pop_up",
            "click_cancel",
            PublishLogger.DEFAULT_SOURCE
        )

        // Refusal time is written again after dismissal, overwriting the time stored when the
        // sheet was shown.
        this@CardPreviewPresenter.dismissRecallDialog()
        SharedPrefsHolder.prefs().storeLong(
            "recall_local_auth_dialog_click_not_allow_time",
            System.currentTimeMillis()
        )
    }

    override fun onRetry() {
        PublishLogger.reportLocalPermission(
            model,
            "pop_up",
            "click_confirm",
            PublishLogger.DEFAULT_SOURCE
        )

        SharedPrefsHolder.prefs().storeBoolean("has_allow_scan_album", true)

        // Both outcomes close the recall sheet; only a grant also starts the scan, after the sheet
        // is dismissed.
        PastMemoryAlbumHelper.requestAlbumPermission(
            activity,
            model,
            "pop_up",
            {
                dismissRecallDialog()
                scanAlbum(true)
            },
            { dismissRecallDialog() }
        )
    }

    override fun onResume() {
        super.onResume()

        val isAlbumScanAllowed = PastMemoryAlbumHelper.isAlbumScanAllowed()

        // Each resume starts a scan when scanning is allowed and none has run since the last
        // reset.
        if (isAlbumScanAllowed && !hasScanned) {
            scanAlbum(true)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScanAlbumEvent) {
        scanAlbum(event.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RecallDismissEvent) {
        val navScene = NavigationSceneUtils.findNavigationScene(rootScene)
        if (navScene != null) {
            navScene.LLLLLLLLL(rootScene.javaClass, null)
        }
    }
}
