/*
 * Answers whether a settings key is switched on or enabled, by looking up rows in the given list
 * by key.
 */
package app.ui

object PushToggleUtils {
    fun isItemSwitchOn(key: String, list: List<SettingItemBase>): Boolean {
        // Only the first row with the key counts; a missing key or an unhandled row type gives
        // false.
        val item = list.firstOrNull { it.getItemKey() == key }
        return when (item) {
            is SwitchItem3 -> item.isChecked
            is PushItemRow -> item.isOn
            else -> false
        }
    }

    fun isSettingEnabled(s: String, list: List<SettingItemBase>): Boolean {
        // Preview and alert-tone keys fall through to the final return, "im_push" follows the
        // system push check, in-app sound and vibration follow the "in_app_im_push" switch, and
        // any other key is enabled.
        when (s) {
            "im_push_preview_v2", "im_alert_tones" -> {
            }
            "im_push" -> {
                val application = OfflineChecker.instance.applicationContext
                return PushEnabledChecker.isPushEnabled(
                    LiveSettingsChecker(application),
                    false
                )
            }
            "in_app_im_msg_sound", "in_app_im_msg_vibration" -> {
                return isItemSwitchOn("in_app_im_push", list)
            }
            else -> {
                return true
            }
        }

        // Remaining keys follow the "im_push" item: it must be switched on and enabled
        return isItemSwitchOn("im_push", list) && list.firstOrNull { it.getItemKey() == "im_push" }?.isEnabled() == true
    }
}
