/*
 * Listener for the Creator Center ad-authorization toggle. On success it writes the requested
 * value into settingsCell's menuCount and AdAuthorizationStore. On failure it rebuilds menuCount
 * from the stored value, showing the last confirmed state.
 */
package app.ui

import com.ss.android.ugc.aweme.creatorcenter.fragment.CreatorCenterSettingsFragment

/**
 * Callback for Creator Center ad authorization toggle
 */
class CreatorCenterSwitchCallback(
    val fragment: CreatorCenterSettingsFragment,
    val enabled: Boolean,
) : ToggleStateListener {

    override fun onLoading() {
        // API request started
    }

    override fun onSuccess() {
        fragment.settingsCell?.updateItem { cell ->
            cell.copy(
                menuCount = enabled.toAdAuthorizationCount(),
            )
        }
        // Storing after success gives a later onFailed the value to revert to.
        AdAuthorizationStore.adEnabled = enabled
    }

    override fun onFailed() {
        fragment.settingsCell?.updateItem { cell ->
            cell.copy(
                menuCount = AdAuthorizationStore.adEnabled.toAdAuthorizationCount(),
            )
        }
    }
}
