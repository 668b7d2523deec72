/*
 * Bundles every value the show-decision rules read into one immutable snapshot, so a decision can
 * be recomputed or logged from the same inputs. These values are the remote config, the current
 * uid, the stored show count and timestamps, the current time, and the syncing, consent and
 * in-session publish flags.
 */
package app.ui

import com.ss.android.ugc.aweme.lemon.Lemon8ProfileContentSyncConfig

data class Lemon8SyncPopupInput(
    val config: Lemon8ProfileContentSyncConfig,
    val currentUid: String,
    val localShowCount: Int,
    val lastShowTimestamp: Long,
    val configLastShowTimestamp: Long,
    val currentTimestamp: Long,
    val settingsIsSyncing: Boolean,
    val consentStatus: ConsentStatus?,
    val hasPublishInSession: Boolean,
) {
    override fun toString(): String {
        return "Input(config=$config, " +
                "currentUid=$currentUid, " +
                "localShowCount=$localShowCount, " +
                "lastShowTimestamp=$lastShowTimestamp, " +
                "configLastShowTimestamp=$configLastShowTimestamp, " +
                "currentTimestamp=$currentTimestamp, " +
                "settingsIsSyncing=$settingsIsSyncing, " +
                "consentStatus=$consentStatus, " +
                "hasPublishInSession=$hasPublishInSession)"
    }
}
