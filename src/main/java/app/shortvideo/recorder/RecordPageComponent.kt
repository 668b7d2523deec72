/*
 * Binds the standard 9:16 video recording mode to the camera screen, pulling its collaborators
 * from the DI container, some required and some optional. modeType decides whether MP4 encoding is
 * on and maps that, with video mode and ratio, to a mode type. onEnter marks the UI as video and
 * sometimes refreshes the split-shoot, progress and countdown controls. It then passes the event
 * to a lazily built ModeEventHandler before the base class runs. onAspectRatioChanged reapplies
 * camera settings and the interaction mode.
 */
package app.shortvideo.recorder

import app.camera.ScopeHolder
import app.recordmode.InteractionMode
import app.ui.AspectRatio
import app.ui.AspectRatioUtils
import app.ui.BeautyDelegateProvider
import app.ui.BeautyFilterConfig
import app.ui.CameraModeBinder
import app.ui.ComponentRegistry
import app.ui.DiContainer
import app.ui.DiProvider
import app.ui.FeatureFlags
import app.ui.LazyConfigHelper
import app.ui.LazyControlProgressConfig
import app.ui.ModeEvent
import app.ui.ModeEventHandler
import app.ui.ModeSpec
import app.ui.RecordEditView
import app.ui.RecordMode
import app.ui.TabSwitchController
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ComponentType
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent

class RecordPageComponent(
    spec: ModeSpec,
    lifecycleOwner: LifecycleOwner,
    container: DiContainer,
) : CameraModeBinder(spec, lifecycleOwner, container) {

    val shortVideoContext: ShortVideoContext by DiProvider.provide(container, ShortVideoContext::class.java, null)
    private val cameraApiComponent: ScopeHolder by DiProvider.provide(container, ScopeHolder::class.java, null)
    private val planCUIApiComponent: ShortVideoComponent by DiProvider.provide(container, ShortVideoComponent::class.java, null)
    private val controlProgressApiComponent: RecordEditView? by DiProvider.provideOptional(container, RecordEditView::class.java, null)
    /**
     * Looked up under its named key; LazyConfigHelper uses it in onEnter to choose between a
     * registry subscription and the injected view.
     */
    private val lazyControlProgressConfig: LazyControlProgressConfig? by DiProvider.provideOptional(container, LazyControlProgressConfig::class.java, "lazyControlProgressConfig")
    private val splitShootApiComponent: TabSwitchController by DiProvider.provide(container, TabSwitchController::class.java, null)
    private val recordAdapterComponent: BeautyDelegateProvider? by DiProvider.provideOptional(container, BeautyDelegateProvider::class.java, null)
    private val lazyBeautyFilterLogic: BeautyFilterConfig? by DiProvider.provideOptional(container, BeautyFilterConfig::class.java, "lazyBeautyFilter")
    /**
     * The handler is built on the first onEnter, with this component as its argument, and reused
     * for later entries.
     */
    val lazyDelegate = lazy {
        ModeEventHandler(this)
    }

    override val modeType: Int
        get() {
            // Starts from the creative model's default, and a null default counts as false because
            // of the == true check. Editor-pro mode or MP4 record mode, each combined with
            // enableRecordingMp4, forces it on. For example, a false default with MP4 record mode
            // and enableRecordingMp4 true gives true.
            var defaultEnableMP4Encoding = shortVideoContext.creativeModel.defaultEnableMP4Encoding == true
            if (shortVideoContext.cameraComponentModel.isEditorProRecordMode &&
                shortVideoContext.cameraComponentModel.enableRecordingMp4
            ) {
                defaultEnableMP4Encoding = true
            }
            if (shortVideoContext.isMp4RecordMode() &&
                shortVideoContext.cameraComponentModel.enableRecordingMp4
            ) {
                defaultEnableMP4Encoding = true
            }
            return AspectRatioUtils.getModeTypeFor(
                RecordMode.VIDEO_MODE,
                AspectRatio.RATIO_9_16,
                defaultEnableMP4Encoding
            )
        }

    override fun onEnter(event: ModeEvent) {
        planCUIApiComponent.setCurrentType(ComponentType.VIDEO)
        // Skipped on a non-forced entry while the lazy all-in-one flag is on; the handler and the
        // base onEnter still run in that case.
        if (event.isForced || !FeatureFlags.isLazyAllInOne()) {
            // 8 (GONE) once segments are recorded, otherwise 0 (VISIBLE).
            splitShootApiComponent.setVisibility(
                if (shortVideoContext.cameraComponentModel.mDurings?.isEmpty() == false) {
                    8
                } else {
                    0
                }
            )
            planCUIApiComponent.setActive(true)
            // When lazy loading is allowed, the settings are applied through a registry
            // subscription on RecordEditView. Otherwise they go to the injected optional component
            // directly and are skipped if it is absent.
            if (LazyConfigHelper.isLazyLoadAllowed(lazyControlProgressConfig)) {
                diContainer.resolve(ComponentRegistry::class.java, null)
                    .subscribe(RecordEditView::class.java) {
                        it.setControlsVisible(true, false)
                        it.setCountdownVisible(true)
                    }
            } else {
                controlProgressApiComponent?.setControlsVisible(true, false)
                controlProgressApiComponent?.setCountdownVisible(true)
            }
        }
        // Runs before super.onEnter, so the handler receives the event ahead of the base class.
        lazyDelegate.value.handleModeEvent(event)
        super.onEnter(event)
    }

    override fun onExit(event: ModeEvent) {
        super.onExit(event)
    }

    override fun onAspectRatioChanged(updateUi: Boolean, ratio: AspectRatio) {
        super.onAspectRatioChanged(updateUi, ratio)
        // Runs after the base handling on every ratio change, whatever the value of updateUi.
        cameraApiComponent.getCameraEngine().getSettings().applyMode(7)
        // Falls back to NORMAL when the adapter is absent or any step in the chain returns null.
        val interactionMode = recordAdapterComponent?.getModeState()?.getCurrent()
            ?.getInteractionModeEvent()?.LJI() ?: InteractionMode.NORMAL
        cameraApiComponent.setInteractionMode(interactionMode)
    }
}
