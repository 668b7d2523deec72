/*
 * Keeps two boolean states and publishes each as a read-only flow. The draft-visible state starts
 * false and is written only by setDraftEnabled. The camera-toggle state is created lazily and
 * flipped by toggleCamera, which then asks the injected CameraApiComponent to switch the camera.
 * The component returns itself as its own API.
 */
package app.ui

import kotlin.jvm.internal.AwS548S0100000_21

class CameraSwitchComponent(
    val container: DiContainer
) : BaseComponent2(),
    DiContainerOwner,
    GenerateInDraftController {
    val selfApiComponent: GenerateInDraftController = this
    val cameraApiComponent: CameraApiComponent by DiProvider.inject(getDiContainer(), CameraApiComponent::class.java, null)
    val draftVisibleState: ValueHolder7<Boolean> = StateFlowSymbols.of(false)
    val draftVisibleFlow: ReadOnlyFlow<Boolean> = FlowUtils.asReadOnly(draftVisibleState)
    /**
     * Created on first access; toggleCamera and observeCameraSwitch both reach it only through
     * getCameraToggleState.
     */
    val cameraToggleLazy: DeferredValue2<*> = LazyFactory2.create(AwS548S0100000_21(this, 323))

    private fun getCameraToggleState(): ValueHolder7<Boolean> {
        return cameraToggleLazy.value as ValueHolder7<Boolean>
    }

    override fun observeGenerateInDraftVisible(): ReadOnlyFlow<Boolean> {
        return draftVisibleFlow
    }

    override fun toggleCamera() {
        // The flag flips before switchCamera is called, so false becomes true on the first toggle
        // and false again on the second.
        getCameraToggleState().value = !getCameraToggleState().value
        cameraApiComponent.switchCamera(
            false,
            CameraSwitchEventFactory.INSTANCE.create(CameraOpenEvent.SWITCH_CAMERA_TOOL_BAR_DEFAULT, null),
            "shoot_icon"
        )
    }

    override fun observeCameraSwitch(): ReadOnlyFlow<Boolean> {
        return FlowUtils.asReadOnly(getCameraToggleState())
    }

    fun getSelfApi(): GenerateInDraftController {
        return selfApiComponent
    }

    override fun getApiComponent(): ApiComponent {
        return selfApiComponent
    }

    override fun getDiContainer(): DiContainer {
        return container
    }

    override fun setDraftEnabled(isEnabled: Boolean) {
        draftVisibleState.value = isEnabled
    }
}
