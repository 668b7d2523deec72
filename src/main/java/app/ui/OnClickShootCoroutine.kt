package app.ui

import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

// Body of the coroutine launched by RevealCameraComponent.onClickShoot():
// takes the first photo, switches the camera and takes the second photo once the switch is done.
internal class OnClickShootCoroutine(
    private val component: RevealCameraComponent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null capture ends the flow here: no state update and no camera switch, so no second
        // photo is taken.
        val bitmap = component.captureBitmap(false) ?: return
        component.updateState { copy(backgroundBitmapReady = ConsumeOnce(bitmap)) }
        // The position is saved before the switch, so it records the camera that took the first
        // photo.
        component.saveCameraPosition(component.getCameraApiComponent().getCameraPosition())
        component.getCameraApiComponent().switchCamera(
            false,
            ToolbarItemFactory.create(ToolbarItemKey.SWITCH_CAMERA_TOOL_BAR_DEFAULT, null),
            "reveal_story_auto"
        )
        val cameraSwitchedEvent = component.getCameraApiComponent().getCameraSwitchedEvent()
        val onCameraSwitched: (Any?) -> Unit = { component.takeSecondPhoto() }
        // The second photo is taken when the switch event arrives, not right after switchCamera.
        // The observer removes itself after its first emission, which calls takeSecondPhoto.
        cameraSwitchedEvent.observe(component, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                cameraSwitchedEvent.removeObserver(this)
                onCameraSwitched(value)
            }
        })
    }
}
