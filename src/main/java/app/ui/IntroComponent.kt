/*
 * Drives the cover fragment slot and connects its playback to the permission and continue APIs
 * taken from the DI container. In onCreate it subscribes to the permission dismiss event while
 * STARTED and to the continue flag. Both set the player state and tracking through the component's
 * own state. Lifecycle callbacks toggle play finish: resume enables it, while pause and destroy
 * disable it. The permission and continue references are resolved through the container by
 * interface class with a null qualifier.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import ui.slot.UISlotComponent

class IntroComponent(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer
) : UISlotComponent<
    ComponentMarker,
    CoverFragment,
    IntroBackgroundState,
    AITheaterProfileIntroBackgroundAction
>(sceneHost),
    DiContainerOwner {

    private val permissionApiComponent: AITheaterProfileIntroPermissionApi by DiProvider.inject(
        diContainer,
        AITheaterProfileIntroPermissionApi::class.java,
        null,
    )
    private val continueApiComponent: AITheaterProfileIntroContinueApi by DiProvider.inject(
        diContainer,
        AITheaterProfileIntroContinueApi::class.java,
        null,
    )

    override val stateFactory: () -> IntroBackgroundState = { IntroBackgroundState() }

    override val actionFactory: () -> AITheaterProfileIntroBackgroundAction = {
        AITheaterProfileIntroBackgroundAction()
    }

    override fun onCreate() {
        super.onCreate()

        permissionApiComponent.dismissEvent.LJII(
            this,
            Lifecycle.State.STARTED,
        ) {
            // Tracking is switched off only around the change to PLAYING and then turned back on
            // before play finish is enabled.
            continueApiComponent.setTrackEnable(false)
            self().setPlayerState(PlayerStateValue.PLAYING)
            continueApiComponent.setTrackEnable(true)
            sendAction(IntroComponentAPI.Ext::EnablePlayFinish)
        }

        continueApiComponent.observeFlag().observe(this) {
            // The flag sets tracking directly: true also sets PLAYING, false leaves the player
            // state alone.
            self().setTrackEnable(it)
            if (it) {
                self().setPlayerState(PlayerStateValue.PLAYING)
            } else {
                // Enable is sent before disable, so the last action leaves play finish disabled.
                sendAction(IntroComponentAPI.Ext::EnablePlayFinish)
                sendAction(IntroComponentAPI.Ext::DisablePlayFinish)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sendAction(IntroComponentAPI.Ext::DisablePlayFinish)
    }

    override fun onPause() {
        super.onPause()
        sendAction(IntroComponentAPI.Ext::DisablePlayFinish)
    }

    override fun onResume() {
        super.onResume()
        sendAction(IntroComponentAPI.Ext::EnablePlayFinish)
    }
}
