package app.ui

import com.ss.android.ugc.now.interaction.api.Interaction

/**
 * run callback when the awemeId of interaction is same.
 */
inline fun Interaction.runIfAwemeIdMatches(awemeId: String, callback: () -> Unit) {
    // The callback runs only on an exact awemeId string match.
    if (getAwemeId() == awemeId) {
        callback()
    }
}
