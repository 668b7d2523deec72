/*
 * Snapshot of cached user settings with its log id and a modified flag.
 */
package app.ui

import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2

data class PrivacyUserSettingCacheData(
    val privacyUserSettings: PrivacyUserSettingsV2?,
    val logId: String?,
    val modified: Boolean,
)
