package app.ui

import com.bytedance.keva.Keva

/**
 * Loads the inspiration feature switch, falling back to the per-user Keva value.
 */
internal class InspirationSettingLoader {
    /**
     * Any exception from the repository falls back to the locally stored per-user value, which
     * defaults to enabled.
     */
    suspend fun load(): Boolean {
        // 返回灵感功能开关状态
        return try {
            InspirationSettingRepository.getInspirationSetting()
        } catch (e: Exception) {
            val userId = ServiceLocatorWrapper.instance.curUserId
            val enable = Keva.getRepo("inspiration_setting_$userId").getBoolean("inspiration_setting_enable", true)
            enable
        }
    }
}
