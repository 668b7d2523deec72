/*
 * Keeps a default config with both flags true, and a lazy lookup of BulletinLynxTechSettings that
 * runs on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinLynxTechMobSettingConfig

object BulletinSettings {
    val defaultConfig = BulletinLynxTechMobSettingConfig(true, true)
    val settingsLazy = lazy {
        SettingsManager.getInstance().getValueSafely(BulletinLynxTechSettings::class.java)
    }
}
