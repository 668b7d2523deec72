package app.ui

import Y.MainViewModelObserver
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AwS391S0200000_32
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS43S0000100_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32

class CutoutPanel3(
    sceneHost: SceneHost3,
    override val diContainer: DiContainer
) : EditPresenterBase<CutoutLoadingView, ConsoleBarFragment, ConsoleBarStates, ConsoleBarCallbacks>(sceneHost, diContainer),
    CutoutLoadingView {

    val panelContext: CutoutPanelContext? by DiProvider.provideLazy(diContainer, CutoutPanelContext::class.java, null)
    val cutoutPreviewApi: CutoutPreviewView? by DiProvider.provideLazy(diContainer, CutoutPreviewView::class.java, null)
    val cutoutStrokeApi: CutoutDataPanel? by DiProvider.provideLazy(diContainer, CutoutDataPanel::class.java, null)
    private val chromaKeyApi: ChromaKeyPanelView? by DiProvider.provideLazy(diContainer, ChromaKeyPanelView::class.java, null)
    var pauseState = PreconnectGate(false)
    val seekListener = CutoutPlayerListener(this)
    val disposable: ActionCallbacks = UndoStateListener(this)
    var playerObserver = PanelSliderAdapter(this)
    val mainViewModelObserver = MainViewModelObserver(this, 78)

    override fun onCreate() {
        super.onCreate()
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).observe(this, mainViewModelObserver)
        getPlayerComponent()?.player?.addListener(seekListener)
        CoroutineLauncher6.launch(lifecycleScope, block = CutoutConsoleBarOnCreateCoroutine(this, null))
    }

    override fun getApiFactory(): () -> ConsoleBarCallbacks {
        return AwS559S0100000_32(this, 558)
    }

    override fun getStateFactory(): () -> ConsoleBarStates = AFwS213S0000000_32.`get$arr$`(173)

    override fun registerPlayerObserver() {
        panelContext?.editorContext?.getObserverHub()?.addObserver(playerObserver)
    }

    override fun showTips() {
        panelContext?.editorContext?.getObserverHub()?.removeObserver(playerObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java).removeObserver(mainViewModelObserver)
        getPlayerComponent()?.player?.removeListener(seekListener)
        StickerListenerRegistry.unregister(disposable)
        showTips()
    }

    override fun onPause() {
        super.onPause()
        setPlayerListener(PlayState5.PAUSE)
    }

    override fun isLoading(): Boolean {
        return pauseState.isPending()
    }

    override fun setLoading(z: Boolean) {
        val visibility = if (z) View.VISIBLE else View.GONE
        val newViewStates = getCurrentState().viewStates.toMutableMap()
        newViewStates[ToolbarAction4.UNDO]?.let {
            newViewStates[ToolbarAction4.UNDO] = it.copy(visibility = visibility)
        }
        newViewStates[ToolbarAction4.REDO]?.let {
            newViewStates[ToolbarAction4.REDO] = it.copy(visibility = visibility)
        }
        updateState(AwS594S0100000_32(newViewStates, 383))
    }

    override fun setPlayerListener(q: PlayState5) {
        val newViewStates = getCurrentState().viewStates.toMutableMap()
        newViewStates[ToolbarAction4.PLAY_PAUSE]?.let {
            newViewStates[ToolbarAction4.PLAY_PAUSE] = it.copy(
                iconRes = if (q == PlayState5.PLAY) R.raw.icon_pause_fill else R.raw.icon_play_fill
            )
        }
        updateState(AwS391S0200000_32(newViewStates, q, 42))
    }

    override fun scrubTo(l: Long) {
        updateState(AwS43S0000100_32(l, 2))
        if (l > 0) {
            val newViewStates = getCurrentState().viewStates.toMutableMap()
            newViewStates[ToolbarAction4.TIME_PROGRESS] = ConsoleBarItemState(visibility = View.VISIBLE)
            updateState(AwS594S0100000_32(newViewStates, 385))
        }
    }

    override fun seekTo(l: Long) {
        updateState(AwS43S0000100_32(l, 1))
    }

    override fun setSegment(b: ToolbarAction4, z: Boolean) {
        val newViewStates = getCurrentState().viewStates.toMutableMap()
        newViewStates[b]?.let {
            newViewStates[b] = it.copy(enabled = z, alpha = if (z) 1.0f else 0.34f)
        }
        updateState(AwS594S0100000_32(newViewStates, 384))
    }

    fun startDelayedReset() {
        if (cutoutPreviewApi?.getVisibleState()?.value == true) {
            MainThreadRunner.postOnMainThread(100L, AwS559S0100000_32(this, 556))
        }
        pauseState.setPending(true)
        MainThreadRunner.postOnMainThread(2000L, AwS559S0100000_32(this, 557))
    }

    fun commitCutoutEdit(cv: EditAction2) {
        EditCutoutHelper.reportCutoutPanelClick(panelContext?.publishModel, panelContext?.inMainTrack ?: false, cv)
    }

    fun releaseCutoutResources() {
        panelContext?.let { setSegment(ToolbarAction4.UNDO, it.changeFlag) }
        panelContext?.editorContext?.let { runtime ->
            MainThreadRunner.postOnMainThread(10L, AwS402S0200000_8(this, runtime, 61))
        }
        getCutoutApi()?.dismiss()
        cutoutStrokeApi?.clearSelection()

        // Pause and stop listening
        if (getPlayerComponent()?.player?.isPlaying == true) {
            getPlayerComponent()?.player?.pause(false)
            getPlayerComponent()?.player?.setListener(null)
        }
    }

    private fun getCutoutApi(): StrokePanel? {
        return StrokePanelResolver.resolveCutout(diContainer)
    }

    fun saveCutoutState() {
        EditCutoutHelper.reportCutoutExit(
            publishModel = panelContext?.publishModel,
            false,
            isMainTrack = panelContext?.inMainTrack ?: false,
            cutoutType = panelContext?.cutoutType ?: return,
            editInterruptReason = if (cutoutPreviewApi?.getVisibleState()?.value == true) EditInterruptReason.UNDO_DURING_LOADING else EditInterruptReason.UNDO_AFTER_APPLY
        )
    }

    companion object {
        const val CUTOUT_FLAGS = 8
    }
}
