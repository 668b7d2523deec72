/*
 * Handles an enter-method value emitted to the preload component. It proceeds only for a valid
 * panel context, a value that equals the panel's current enter method and is preloadable. It then
 * resets the player if the root ability reports it active, and starts the shared preload at most
 * once.
 */
package app.ui

import com.ss.android.ugc.feed.platform.panel.IRootAbility
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import com.ss.android.ugc.feed.platform.panel.player.PlayerPreloadDataComponent

// Lambda of PlayerPreloadDataComponent that handles an emitted string value.
class PlayerPreloadDataHandler(
    private val component: PlayerPreloadDataComponent
) : (String?) -> Unit {

    override fun invoke(enterMethod: String?) {
        val panelContext = component.getPanelContext()
        if (!ComponentKeyResolver.isValidPanelContext(panelContext)) {
            return
        }
        // A missing feed panel ability yields null, which never equals a non-null value, so the
        // call returns.
        if (enterMethod == null || component.getFeedPanelAbility()?.getEnterMethod() != enterMethod) {
            return
        }
        if (!PreloadDataHelper.isPreloadable(enterMethod)) {
            return
        }
        val screenService = component.rootAbility.value as IRootAbility?
        if (screenService != null && screenService.isPlayerActive()) {
            val playerAbility = component.playerAbilityRef.value as IPlayerComponentAbility?
            playerAbility?.resetPlayer()
        }
        // The loaded flag is set before checking enabled. If preload was disabled on the first
        // passing call, later calls never load.
        if (!PlayerPreloadState.isLoaded) {
            PlayerPreloadState.isLoaded = true
            if (PlayerPreloadState.enabled) {
                PlayerPreloadState.load()
            }
        }
    }
}
