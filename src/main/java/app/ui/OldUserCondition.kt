/*
 * Feature flag for old users, decided by a device check value or by the migration state.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.plugin.IPluginService

object OldUserCondition : FeatureFlag() {
    override fun getName() = "old_user"

    override fun isActive(): Boolean {
        val migrationState = MigrationHelper.getState()
        val safetyService = pluggableSpi(IPluginService::class.java)
        // Value 1 wins; any other value, or null when the service is missing, falls back to the
        // migration state.
        return when (safetyService?.deviceCheckResult?.value) {
            1 -> true
            else -> migrationState == MigrationState.OLD_USER
        }
    }
}
