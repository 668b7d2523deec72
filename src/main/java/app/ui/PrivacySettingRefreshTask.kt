/*
 * Re-fetches the settings from the repository between trace markers, discarding the result.
 */
package app.ui

suspend fun refreshPrivacySettingData() {
    TraceLogger.begin("PrivacySettingAPIServices@1619.refreshData\$3")
    BulletinSettingsRepository.fetchSettings()
    TraceLogger.end("PrivacySettingAPIServices@1619.refreshData\$3")
}
