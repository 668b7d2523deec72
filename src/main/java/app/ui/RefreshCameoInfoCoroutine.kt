/*
 * Fetches the current user's cameo status within this component's lifecycle scope.
 */
package app.ui

import androidx.lifecycle.lifecycleScope

suspend fun CameoControlComponent.refreshCameoInfo() {
        getProfileService()?.getTheaterCameoConfig()?.fetchCameoStatus(ServiceLocator.get().getAccountService().getCurrentUserID(), true, lifecycleScope)
    }
