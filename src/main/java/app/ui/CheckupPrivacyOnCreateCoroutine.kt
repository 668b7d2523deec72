/*
 * Suspending step that reads one privacy setting through a pluggable service and stores it in a
 * static fragment field, bracketed by trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.privacy.checkup.privacy.CheckupPrivacyInteractionFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService

internal suspend fun checkupPrivacyOnCreate() {
    val tag = "CheckupPrivacyInteractionFragment@ef53.onCreate$1"
    TraceLogger.begin(tag)
    val iPrivacySettingsDepService = pluggableSpi(IPrivacySettingsDepService::class.java)
    // If the service lookup returns null, the safe call stores null in the field.
    CheckupPrivacyInteractionFragment.dmPotentialConnection = iPrivacySettingsDepService?.fetchSettingSuspend("dm_setting_potential_connection")
    TraceLogger.end(tag)
}
