/*
 * Reads the user's direct_message privacy setting through the pluggable privacy service, giving
 * null if the service or its settings are absent.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object DirectMessagePrivacy {
    fun getDirectMessageSetting(): Int? {
        val privacyService = pluggableSpi(IPrivacyService::class.java)
        return privacyService?.getUserSettings()?.getSetting("direct_message")
    }
}
