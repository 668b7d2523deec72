/*
 * Listener for the Creator Tools ad-authorization toggle. Both paths clear switchChecked. Success
 * stores the requested value, while failure shows its opposite instead of reading the store.
 */
package app.ui

import com.ss.android.ugc.aweme.creatortools.CreatorToolsActivity

/**
 * Callback for Creator Tools ad authorization toggle
 */
class CreatorToolsSwitchCallback(
    val activity: CreatorToolsActivity,
    val enabled: Boolean,
) : ToggleStateListener {

    override fun onLoading() {
        // API request started - loading state
    }

    override fun onSuccess() {
        activity.adAuthCell?.updateItem {
            it.copy(menuCount = enabled.toAdAuthorizationCount(), switchChecked = null)
        }
        AdAuthorizationStore.adEnabled = enabled
    }

    override fun onFailed() {
        activity.adAuthCell?.updateItem {
            // For example, a failed request for true shows the count for false, whatever the store
            // holds.
            it.copy(menuCount = (!enabled).toAdAuthorizationCount(), switchChecked = null)
        }
    }
}
