/*
 * Keeps per-scene reminders in PrivacySettingsManager consistent and sends user setting updates
 * through a lazily created UserSettingApi. SettingsUpdateConsumer is applied to each emitted
 * response.
 */
package app.ui

import com.ss.android.ugc.aweme.network.model.BaseResponse

object PrivacyUserSettingsRepository {

    private val apiLazy = lazy { APIFactory.fetchChildClassInstance<UserSettingApi>() }

    /**
     * When the config is enabled and both flags are true, the reminder is reset and the method
     * returns early. In every other case, hasSetting first sets the remind flag and needRemind
     * then removes it. For example, with the config disabled and both flags true, setRemind runs
     * and then removeRemind.
     */
    fun syncReminder(scene: String, hasSetting: Boolean, needRemind: Boolean) {
        if (ConfigHolder.isEnabled()) {
            if (hasSetting) {
                if (needRemind) {
                    PrivacySettingsManager.resetReminder(scene)
                    return
                } else {
                    PrivacySettingsManager.setRemind(scene, null, true)
                }
            }
        } else if (hasSetting) {
            PrivacySettingsManager.setRemind(scene, null, true)
        }
        if (needRemind) {
            PrivacySettingsManager.removeRemind(scene, null)
        }
    }

    fun updateUserSetting(reminderType: Int, scene: String): PrivacyResultSource<BaseResponse> {
        val api = apiLazy.value
        val path = PrivacyPromptConfig.updatePath
        return PrivacyNetworkUtils.sendRequest(
            api.updateSetting(scene, reminderType, path),
            path,
            params = mapOf("field" to scene, "value" to reminderType.toString())
        ).doOnNext(SettingsUpdateConsumer(scene, reminderType))
    }

    fun getApiLazy(): Lazy<UserSettingApi> = apiLazy
}
