/*
 * A scene component that puts a StickerBarContainerScene into the given container and decides
 * whether its sticker bar is shown. onCreate adds the child scene first. It then subscribes to
 * signals from the DI-injected panels: recording, click, slide, countdown, effect, dismiss, show
 * and refresh, plus save when the experiment allows it. refreshStickerBarVisibility recomputes
 * visibility from the current values of those sources. The sticker panel's views move into the bar
 * lazily, the first time the bar must be shown.
 */
package app.ui

import Y.AObjectS230S0100000_21
import Y.AObjectS281S0200000_21
import Y.AObserverS207S0100000_21
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.nows.experiment.AIGCPhotoGenerationOptimization
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.ab.ChangeImagePickerUIExperiment
import com.ss.android.ugc.tiktok.lite.R
import app.effect.panel.EffectPanelView

class RecordStickerBarScene(
    @IdRes private val containerId: Int,
    private val sceneHost: SceneHost6,
    override val diContainer: DiContainer
) : BaseComponent2(), TabHostMarker, ComponentMarker {

    /**
     * Created on first access, which happens when onCreate adds the scene to the host.
     */
    private val stickerBarSceneLazy = lazy { StickerBarContainerScene(sceneHost) }
    /**
     * Becomes true once a panel controller is found and its views are moved into the bar. It is
     * never reset here, so that move happens at most once.
     */
    private var stickerPanelShown = false
    /**
     * Injected through DiDelegates with a null qualifier. The types are nullable, so every use
     * below is null-safe.
     */
    val recordApiComponent: RecordPanelApi? by DiDelegates.injectApi(diContainer, RecordPanelApi::class.java, null)
    val stickerComponent: EffectPanelView? by DiDelegates.injectApi(diContainer, EffectPanelView::class.java, null)
    private val slideComponent: RecordLifecycle? by DiDelegates.injectApi(diContainer, RecordLifecycle::class.java, null)
    val splitShootApiComponent: TabSwitchController? by DiDelegates.injectApi(diContainer, TabSwitchController::class.java, null)
    private val shortVideoContext: ShortVideoContext? by DiDelegates.injectApi(diContainer, ShortVideoContext::class.java, null)
    private val svcApi: RecordPageView? by DiDelegates.injectApi(diContainer, RecordPageView::class.java, null)
    /**
     * Filled by the registry callback in observeEventHost. Until then, its blocked state counts as
     * false.
     */
    private var dockBarState: EventHost? = null

    private var recordingStateObserver: Observer<Boolean> = AObserverS207S0100000_21(this, 77)
    private val mediatorState = MediatorLiveData<Boolean>()

    private val readyObserver: Observer<Boolean> = AObserverS207S0100000_21(this, 78)

    override fun onCreate() {
        super.onCreate()
        sceneHost.add(containerId, getStickerBarScene(), "RecordStickerBarScene")
        // Each observe call subscribes with this component as lifecycle owner. A missing API skips
        // that subscription.
        observeRecordingEvents()
        observeEffectChange()
        observeSlideStatus()
        observeCountdown()
        observeRecorderEvent()
        observeEventHost()
        observeRecordState()
        observeSvcEvents()
        if (AIGCPhotoGenerationOptimization.isEnabled()) {
            observeAigcGeneration()
        }
        observeStoryEvents()
    }

    fun getSelf(): RecordStickerBarScene = this

    /**
     * Exposes this component itself as its API capability.
     */
    override fun getApiComponent(): ComponentCapability = getSelf()

    fun getStickerBarScene() = stickerBarSceneLazy.value

    /**
     * Needs a panel controller; without one nothing changes, and a later call can try again. With
     * one, it prepares the controller and hands it to the bar scene. It then moves the bar view
     * from the controller's root frame into the bar layout at full width and wrap-content height,
     * and records that view's anchor child, which is then hidden.
     */
    private fun showStickerPanel() {
        if (stickerPanelShown) return
        stickerComponent?.getController()?.let { panelCtrl ->
            stickerPanelShown = true
            panelCtrl.prepare()
            val barScene = getStickerBarScene()
            barScene.panel = panelCtrl
            panelCtrl.getRootView()
                ?.findViewById<FrameLayout>(R.id.vgn)
                ?.let { frame ->
                    frame.findViewById<View>(R.id.vgm)?.let { barView ->
                        ViewUtils5.resetLayout(frame)
                        barScene.stickerBarLayout?.addView(barView, ViewGroup.LayoutParams(-1, -2))
                        barScene.anchorView = barView.findViewById(R.id.lxi)
                        if (ChangeImagePickerUIExperiment.isEnabled()) {
                            // Adds 8 dp, converted to pixels, as top padding.
                            barView.setPadding(0, DimensionUtils2.toPx(DpConverter2.dp(8)), 0, 0)
                        }
                        barScene.anchorView?.let { ViewUtils5.setVisibility(8, it) }
                    }
                }
            // The container view's current parent goes to clearChildren before the add, since
            // Android lets a view have only one parent. It is then added at wrap-content size.
            panelCtrl.getContainerView()?.let { panel ->
                (panel.parent as? ViewGroup)?.let { ViewUtils5.clearChildren(it) }
                barScene.stickerBarLayout?.addView(panel, ViewGroup.LayoutParams(-2, -2))
            }
        }
    }

    private fun observeRecorderEvent() {
        stickerComponent?.getShowEvent()?.LIZ(
            this,
            AObjectS230S0100000_21(this, 514)
        )
    }

    private fun observeAigcGeneration() {
        // Repeats the experiment check made in onCreate, so direct calls stay gated too.
        if (!AIGCPhotoGenerationOptimization.isEnabled()) return
        stickerComponent?.getSaveEvent()?.LIZ(
            this,
            AObjectS230S0100000_21(this, 506)
        )
    }

    private fun observeEventHost() {
        // The registered callback stores each EventHost it receives, and
        // refreshStickerBarVisibility reads the latest one.
        diContainer.resolve(ComponentRegistry4::class.java, null)
            .register(EventHost::class.java) { host ->
                dockBarState = host
            }
    }

    private fun observeCountdown() {
        stickerComponent?.observeRefresh()?.LIZ(
            this,
            AObjectS230S0100000_21(this, 515)
        )
    }

    private fun observeRecordState() {
        // The dismiss observer is built with both the panel and this component.
        stickerComponent?.let { panel ->
            panel.observeDismiss().observe(
                this,
                AObjectS281S0200000_21(panel, this, 28)
            )
        }
    }

    private fun observeRecordingEvents() {
        recordApiComponent?.isRecording()?.observe(
            this,
            AObjectS230S0100000_21(this, 508)
        )
        // Click events are subscribed with Lifecycle.State.CREATED as the state argument.
        recordApiComponent?.getClickEvent()?.LJII(
            this,
            Lifecycle.State.CREATED,
            AObjectS230S0100000_21(this, 509)
        )
    }

    private fun observeSvcEvents() {
        svcApi?.getSvcEvent()?.LIZ(
            this,
            AObjectS230S0100000_21(this, 510)
        )
    }

    private fun observeStoryEvents() {
        stickerComponent?.getRefreshEvent()?.LIZ(
            this,
            AObjectS230S0100000_21(this, 511)
        )
    }

    private fun observeSlideStatus() {
        slideComponent?.getSlideStatus()?.observe(
            this,
            AObjectS230S0100000_21(this, 512)
        )
    }

    private fun observeEffectChange() {
        stickerComponent?.observeEvents()?.LIZ(
            this,
            AObjectS230S0100000_21(this, 513)
        )
    }

    /**
     * Shows the bar only when no blocking condition holds and at least one trigger does. The
     * blocks are recording, dock-bar blocked state, the SVC hide value, story recording, a
     * green-screen hideImagePicker, and shootMode 26. The triggers are BlockedEffectChecker
     * passing the current effect, the refresh value, and the slide status. Each missing source
     * counts as false, so with nothing injected the bar is hidden. Example: with recording false,
     * slide status true and everything else false, the bar shows. Setting recording to true
     * instead hides it.
     */
    fun refreshStickerBarVisibility() {
        val isRecording = recordApiComponent?.isRecording()?.currentValue() ?: false
        val isSlidingRecorder = slideComponent?.getSlideStatus()?.currentValue() ?: false
        val isCountdownVisible = stickerComponent?.observeRefresh()?.LJI() ?: false
        val hasSticker = stickerComponent?.observeEvents()?.LJI()?.getEffect()?.let {
            BlockedEffectChecker.isBlocked(it)
        } ?: false
        val isStateBarRecordStopped = dockBarState?.getBlockedState()?.currentValue() ?: false
        val isStoryRecording = shortVideoContext?.creativeModel?.recordEffectModel?.isStoryRecording ?: false
        val hidePanel = svcApi?.getSvcEvent()?.LJI() ?: false
        val transparentPreview = shortVideoContext?.greenScreenKitConfig?.hideImagePicker ?: false
        // A null context gives false here, because null == 26 is false.
        val isStoryTemplate = shortVideoContext?.shootMode == 26

        if (!isRecording && !isStateBarRecordStopped && !hidePanel && !isStoryRecording && !transparentPreview && !isStoryTemplate && (hasSticker || isCountdownVisible || isSlidingRecorder)) {
            // The panel move is attempted before the layout is made visible.
            showStickerPanel()
            getStickerBarScene().stickerBarLayout?.let {
                ViewUtils5.updateVisibility(0, it)
            }
        } else {
            getStickerBarScene().stickerBarLayout?.let {
                // The hide path does not undo showStickerPanel, so the moved views stay in the
                // layout.
                ViewUtils5.updateVisibility(8, it)
            }
        }
    }

    companion object
}
