/*
 * Pulls the recording screen's camera, sticker, progress and record APIs from the DI container and
 * handles retake mode. Retake state is restored at creation and again on each new intent while the
 * camera model is in retake mode. Restoring means giving the progress component the retake video
 * context, resetting its progress to 0, and then toggling the record mode. prepareCameraCapture
 * prepares a capture into the workspace root directory before starting it.
 */
package app.ui

import camera.CameraApiComponent
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import sticker.StickerApiComponent

class RecordCameraComponent(override val diContainer: DiContainer) : BaseComponent<ComponentMarker>(),
    ComponentMarker,
    DiContainerOwner2 {

    private val saaOnNewIntentReceiver: SaaIntentReceiver2 by DiPropertyDelegates.inject(
        diContainer,
        SaaIntentReceiver2::class.java,
        null
    )
    val shortVideoContext: ShortVideoContext by DiPropertyDelegates.inject(
        diContainer,
        ShortVideoContext::class.java,
        null
    )
    /**
     * This dependency is optional, and a null value makes restoreRetakeState apply the progress
     * state right away, as if lazy loading were not allowed.
     */
    private val lazyControlProgressConfig: LazyControlProgressConfig? by DiPropertyDelegates.injectOptional(
        diContainer,
        LazyControlProgressConfig::class.java,
        "lazyControlProgressConfig"
    )
    private val cameraApiComponent: CameraApiComponent by DiPropertyDelegates.inject(
        diContainer,
        CameraApiComponent::class.java,
        null
    )
    val stickerApiComponent: StickerApiComponent by DiPropertyDelegates.inject(
        diContainer,
        StickerApiComponent::class.java,
        null
    )
    private val controlProgressApiComponent: ControlProgressApiComponent by DiPropertyDelegates.inject(
        diContainer,
        ControlProgressApiComponent::class.java,
        null
    )
    val recordControlApi: RecordControlApi by DiPropertyDelegates.inject(
        diContainer,
        RecordControlApi::class.java,
        null
    )
    val recordModeApi: RecordModeApi by DiPropertyDelegates.inject(
        diContainer,
        RecordModeApi::class.java,
        null
    )
    val recordContainerApi: RecordContainerApiComponent by DiPropertyDelegates.inject(
        diContainer,
        RecordContainerApiComponent::class.java,
        null
    )

    override fun getApiComponent(): ComponentMarker = this

    fun restoreRetakeState() {
        // A missing config compares as not true. With lazy loading allowed but no progress
        // component registered, the progress state is skipped entirely.
        if (lazyControlProgressConfig?.isLazyLoadAllowed() == true) {
            // The progress component is loaded lazily; apply the state once it is ready
            if (diContainer.hasDependency(ControlProgressApiComponent::class.java)) {
                whenReadyOrThrowInternal(diContainer, ControlProgressApiComponent::class.java) {
                    setRetakeState()
                }
            }
        } else {
            setRetakeState()
        }
        // Runs on every call, whichever branch ran and even when the progress state was skipped or
        // is still waiting for the component.
        recordControlApi.toggleMode()
    }

    private fun setRetakeState() {
        controlProgressApiComponent.setEditRetakeContext(shortVideoContext.retakeVideoContext)
        controlProgressApiComponent.setEditProgress(0)
    }

    override fun onCreate() {
        super.onCreate()
        // Retake mode is checked when each intent arrives, not at registration, so intents that
        // come in after leaving retake mode do nothing.
        saaOnNewIntentReceiver.onNewIntent.unboundWith(BundleAccessor)
            .listen(this) { bundle ->
                if (shortVideoContext.cameraComponentModel.isRetakeMode) {
                    restoreRetakeState()
                }
            }
        // Covers a screen that is created already in retake mode, before any new intent arrives.
        if (shortVideoContext.cameraComponentModel.isRetakeMode) {
            restoreRetakeState()
        }
    }

    fun prepareCameraCapture() {
        val input = CameraCaptureRequest(
            workspaceHolder = WorkspaceHolder(shortVideoContext.cameraComponentModel.mWorkspace),
        )
        // The capture is prepared against the same workspace whose root directory is passed here,
        // and only after that is capture started.
        cameraApiComponent.captureController()
            .prepareCapture(input, shortVideoContext.cameraComponentModel.mWorkspace.rootDir.absolutePath)
        cameraApiComponent.startCapture()
    }
}
